/*
 * Receives the result of the PTZ move request sent on touch down. When the state is ERROR it shows
 * an error toast on the touch listener's activity; any other state is ignored.
 */
package app.camera.listeners;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

public final class PtzStartCallback implements MobileRetrofitService.OnMobileRestHandler.OnMovingPtzCameraCallback {
    public final PtzTouchListener touchListener;

    public PtzStartCallback(PtzTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final void onMovingPtzCameraCallback(RestState restState) {
        if (restState == RestState.ERROR) {
            CameraActivity activity = this.touchListener.activity;
            activity.showToast(activity.getString(2131952246));
        }
    }
}
