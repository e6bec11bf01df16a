package app.camera.settings;

import android.util.Log;

import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.PublicCamera;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

/**
 * Callback received when the stream URL for a camera selected on the map is resolved.
 *
 * On success, appends the camera's dev code to the stream URL and plays it.
 */
public final class StreamUrlCallback implements SytatorRetrofitService.SytatorServiceCallbacks.OnStreamUrl {

    public final CamerasOnMapActivity activity;
    public final PublicCamera camera;

    public StreamUrlCallback(CamerasOnMapActivity activity, PublicCamera camera) {
        this.activity = activity;
        this.camera = camera;
    }

    @Override
    public final void onStreamUrlCallback(RestState state, String url) {
        // Only SUCCESS plays; ERROR is only logged, and the user sees nothing for it.
        switch (state) {
            case SUCCESS:
                // Append the camera's dev code to the stream URL
                String videoUrl = url + "/" + camera.getDevcode();
                // The concatenation never yields null and, with a "/" between the parts, never an
                // empty string, so this check always passes and the error branch cannot run.
                if (videoUrl != null && !videoUrl.equals("")) {
                    activity.player.play(videoUrl, false);
                } else {
                    activity.showMessage("error: video link is empty");
                }
                break;
            case ERROR:
                Log.d("Play", "onStreamUrlCallback ERROR");
                break;
            default:
                break;
        }
    }
}
