/*
 * Reports the result of a device-coordinates update as a short toast on CameraAddLocationActivity.
 * On success the toast holds the server text alone; on any other state it holds a fixed failure
 * prefix followed by that text.
 */
package app.camera.settings;

import android.widget.Toast;

import app.device.Dispatcher;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.ui.camera.settings.CameraAddLocationActivity;

public final class CameraLocationCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {
    public final CameraAddLocationActivity activity;

    public CameraLocationCallback(CameraAddLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(RestState state, String str) {
        CameraAddLocationActivity cameraAddLocationActivity = this.activity;
        if (state == RestState.SUCCESS) {
            Toast.makeText(cameraAddLocationActivity, str, Toast.LENGTH_SHORT).show();
            Dispatcher.getInstance().getClass();
        } else {
            // Every non-success state takes this branch, not only errors.
            Toast.makeText(cameraAddLocationActivity, "Не удалось установить новые координаты камеры: " + str, Toast.LENGTH_SHORT).show();
            Dispatcher.getInstance().getClass();
        }
    }
}
