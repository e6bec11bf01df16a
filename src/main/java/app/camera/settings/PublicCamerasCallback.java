package app.camera.settings;

import java.util.List;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

/**
 * Callback for the list of public cameras loaded from the server.
 *
 * On success the list is stored in the activity and displayed on the map if requested.
 * On error the error message is forwarded to {@link CamerasOnMapActivity#onCamerasLoadFailed}.
 */
public final class PublicCamerasCallback implements
        MobileRetrofitService.OnMobileRestHandler.OnPublicCamerasCallback {

    public final CamerasOnMapActivity activity;

    public PublicCamerasCallback(CamerasOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(RestState state, List cameras) {
        // A status other than SUCCESS is reported with a fixed string resource, while onError
        // forwards the server message.
        if (state == RestState.SUCCESS) {
            activity.cameras = cameras;
            // The list is stored in every case but drawn on the map only when showAllCameras is
            // set.
            if (activity.showAllCameras) {
                activity.showCameras(cameras);
            }
        } else {
            CamerasOnMapActivity.onCamerasLoadFailed(activity, activity.getString(2131952143));
        }
    }

    @Override
    public final void onError(String message) {
        CamerasOnMapActivity.onCamerasLoadFailed(activity, message);
    }
}
