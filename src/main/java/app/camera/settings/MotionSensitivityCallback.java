/*
 * Ends a motion-sensitivity save request on the sensitivity screen. Both outcomes hide the
 * activity's progressBar first, then a toast tells whether the camera accepted the value (HTTP
 * success) or not.
 */
package app.camera.settings;

import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.settings.MotionDetectionSensitiveActivity;

/**
 * Ответ камеры на новую чувствительность детектора движения: индикатор скрывается, итог - в тосте.
 */
public final class MotionSensitivityCallback implements Callback<String> {

    public final MotionDetectionSensitiveActivity activity;

    public MotionSensitivityCallback(MotionDetectionSensitiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Hidden in both callbacks, so the indicator shows only while the request is in flight.
        activity.progressBar.setVisibility(View.GONE);
        // The toast is built from the application context, not from the activity.
        Toast.makeText(SYTATORApplication.appContext, response.isSuccessful()
                ? R.string.motion_sensitivity_saved : R.string.motion_sensitivity_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(SYTATORApplication.appContext, R.string.motion_sensitivity_failed, Toast.LENGTH_SHORT).show();
    }
}
