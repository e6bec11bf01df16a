package app.camera.listeners;

import app.alarms.ActiveDay;

import java.util.List;

import ru.sytator.mobile.sytator.custom.TimeRuler;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

public final class ArchiveTimelineCallback {

    public final CameraActivity activity;
    public final long time;

    public ArchiveTimelineCallback(CameraActivity activity, long time) {
        this.activity = activity;
        this.time = time;
    }

    /**
     * Stores the day, draws its recorded hours, then starts playback at the chosen time.
     */
    public void applyTimeline(ActiveDay activeDay) {
        CameraActivity.appPrefs = activeDay;
        final List hours = activeDay.hours;
        TimeRuler timeRuler = activity.timeRuler;
        if (timeRuler != null) {
            timeRuler.setHoursOfRecord(hours);
        }

        // When isDetaching is set, time is mapped through the day with toMillis before use and the
        // flag is cleared; otherwise time is used as given.
        if (activity.isDetaching) {
            CameraActivity.refreshPlayback(activity, activity.startTimeMillis = activeDay.toMillis(time));
            activity.isDetaching = false;
        } else {
            activity.startTimeMillis = time;
            CameraActivity.refreshPlayback(activity, time);
        }
    }

    public void resumeLive() {
        activity.isUpdating = true;
        if (activity.alertsPanel != null) {
            activity.alertsPanel.refresh();
        }
    }
}
