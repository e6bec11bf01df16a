/*
 * Reports the camera's answer to a saved motion area as a short toast on the activity. A
 * successful HTTP status shows the saved text; any other status or a network failure shows the
 * failed text.
 */
package app.camera.settings;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.camera.settings.SettingsMotionAreaActivity;

/**
 * Ответ камеры на новую зону детекции движения: итог - в тосте.
 */
public final class MotionAreaSaveCallback implements Callback<String> {

    public final SettingsMotionAreaActivity activity;

    public MotionAreaSaveCallback(SettingsMotionAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Only the HTTP status is checked; the response body is not read.
        Toast.makeText(activity, response.isSuccessful() ? R.string.motion_area_saved : R.string.motion_area_failed,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Toast.makeText(activity, R.string.motion_area_failed, Toast.LENGTH_SHORT).show();
    }
}
