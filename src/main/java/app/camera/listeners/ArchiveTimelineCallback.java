/*
 * Handles the result of loading a camera's recorded days and starts archive playback from the
 * right moment. On success the loaded day is cached for the whole activity class, its recorded
 * hours are drawn on the time ruler, and playback restarts. It starts either at the day's first
 * active timestamp or at the requested time. On failure playback simply restarts at the requested
 * time.
 */
package app.camera.listeners;

import java.util.List;

import ru.sytator.mobile.sytator.custom.TimeRuler;
import ru.sytator.mobile.sytator.ui.main.ActiveDaysManager;
import ru.sytator.mobile.sytator.ui.main.ActiveDaysManager.ActiveDay;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

public final class ArchiveTimelineCallback implements ActiveDaysManager.OnGetActiveDayListener {

    public final CameraActivity activity;
    public final long time;

    public ArchiveTimelineCallback(CameraActivity activity, long time) {
        this.activity = activity;
        this.time = time;
    }

    @Override
    public void onGetCurrentActiveDay(ActiveDay activeDay) {
        // The cache is a static field, so it is shared by every CameraActivity instance and
        // outlives this callback.
        CameraActivity.cachedActiveDays = activeDay;
        final List hours = activeDay.getHours();
        TimeRuler timeRuler = activity.timeRuler;
        if (timeRuler != null) {
            timeRuler.setHoursOfRecord(hours);
        }

        if (activity.isDetaching) {
            // The assignment runs before refreshPlayback is called, so startTimeMillis already
            // holds the snapped timestamp when playback reads it; clearing isDetaching afterwards
            // means only this one load jumps to the first active timestamp.
            CameraActivity.refreshPlayback(activity, activity.startTimeMillis = activeDay.getFirstActiveTimestamp(time));
            activity.isDetaching = false;
        } else {
            activity.startTimeMillis = time;
            CameraActivity.refreshPlayback(activity, time);
        }
    }

    /**
     * Without the recorded days playback goes on from the chosen time.
     */
    @Override
    public void onFailed() {
        CameraActivity.refreshPlayback(activity, activity.startTimeMillis = time);
    }

    /**
     * Sets the activity's updating flag and hides the alerts panel if one exists.
     */
    public void resumeLive() {
        activity.isUpdating = true;
        if (activity.alertsPanel != null) {
            activity.alertsPanel.hide();
        }
    }
}
