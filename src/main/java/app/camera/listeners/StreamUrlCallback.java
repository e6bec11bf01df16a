/*
 * Switches the camera screen to live playback once the server returns a stream URL. On SUCCESS it
 * hides the archive controls, builds the playable URL from the protocol and quality setting, plays
 * it as live and refreshes status, today and PTZ views. Both SUCCESS and ERROR clear
 * isRequestInProgress so another request can be made.
 */
package app.camera.listeners;

import android.util.Log;
import android.view.View;

import java.util.Locale;

import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

public final class StreamUrlCallback implements SytatorRetrofitService.SytatorServiceCallbacks.OnStreamUrl {

    public final CameraActivity activity;
    public final StreamProtocol protocol;

    public StreamUrlCallback(CameraActivity activity, StreamProtocol protocol) {
        this.activity = activity;
        this.protocol = protocol;
    }

    @Override
    public final void onStreamUrlCallback(RestState restState, String url) {
        switch (restState) {
            case SUCCESS:
                activity.isArchiveMode = false;
                activity.archiveIcon.setVisibility(View.GONE);
                activity.snapshotIcon.setVisibility(View.GONE);
                activity.prevDayButton.setVisibility(View.GONE);
                activity.nextDayButton.setVisibility(View.GONE);
                activity.speedText.setVisibility(View.GONE);
                activity.skipForwardText.setVisibility(View.GONE);
                final String streamUrl;
                switch (protocol) {
                    case RTMP: {
                        // rtmp
                        streamUrl = url + "/" + activity.deviceCode;
                        break;
                    }
                    case HLS:
                    default: {
                        // hls
                        String urlPath = url != null ? url : "";
                        int cut = urlPath.indexOf("/api");
                        String u = cut != -1 ? urlPath.substring(cut) : urlPath;
                        Locale.getDefault();
                        streamUrl = "https://" + activity.cameraInfo.getStorageDomain() + u;
                    }
                }
                // Without HD quality the suffix _mobile is added to the end, e.g. .../cam1 becomes
                // .../cam1_mobile.
                final String urlWithQuality = !activity.isHdQuality ?
                        streamUrl + "_mobile" : streamUrl;
                activity.playStream(urlWithQuality, false);
                activity.isRequestInProgress = false;
                // Live playback starts now, so the start time is the current wall-clock time.
                activity.startTimeMillis = System.currentTimeMillis();
                activity.setOnlineStatus(true);
                activity.setPlaying(true);
                activity.updateTodayStatus();
                activity.updatePtzVisibility();
                break;
            case ERROR:
                Log.d("Play", "onStreamUrlCallback ERROR");
                activity.isRequestInProgress = false;
                break;
        }
    }
}
