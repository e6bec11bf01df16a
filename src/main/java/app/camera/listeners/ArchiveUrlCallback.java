/*
 * Switches the camera screen into archive playback once the server returns an archive stream URL.
 * On SUCCESS it marks archive mode, shows the archive controls, hides PTZ, then plays the URL as
 * archive, shows offline status and sets the playing state. On ERROR it only logs, leaving every
 * activity field as it was.
 */
package app.camera.listeners;

import android.util.Log;
import android.view.View;

import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

public final class ArchiveUrlCallback implements SytatorRetrofitService.SytatorServiceCallbacks.OnArchiveUrl {

    public final CameraActivity activity;

    public ArchiveUrlCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onArchiveUrlCallback(RestState restState, String url) {
        switch (restState) {
            case SUCCESS:
                activity.isArchiveMode = true;
                // The archive and snapshot icons follow the alerts panel: shown with one margin
                // layout when the panel is expanded, hidden with the other when collapsed; if
                // either icon is null, neither is touched.
                if (activity.archiveIcon != null && activity.snapshotIcon != null) {
                    if (activity.isAlertsExpanded) {
                        activity.archiveIcon.setVisibility(View.VISIBLE);
                        activity.snapshotIcon.setVisibility(View.VISIBLE);
                        activity.setIconMargins(false);
                    } else {
                        activity.archiveIcon.setVisibility(View.GONE);
                        activity.snapshotIcon.setVisibility(View.GONE);
                        activity.setIconMargins(true);
                    }
                }
                activity.prevDayButton.setVisibility(View.VISIBLE);
                activity.nextDayButton.setVisibility(View.VISIBLE);
                activity.speedText.setVisibility(View.VISIBLE);
                activity.skipForwardText.setVisibility(View.VISIBLE);
                activity.hidePtzControls();
                // The second argument true marks the stream as archive, in contrast to live
                // playback, which passes false.
                activity.playStream(url, true);
                activity.setOnlineStatus(false);
                activity.setPlaying(true);
                break;
            case ERROR:
                Log.d("Play", "onArchiveUrlCallback ERROR");
                // States other than SUCCESS and ERROR fall out of the switch with no effect.
                break;
        }
    }
}
