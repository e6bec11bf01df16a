/*
 * Handles the alarms-time reply for one camera at a chosen playback time and writes the result
 * into the shared CameraAlarmsRepository. On success the response becomes ActiveDay entries and is
 * cached under the camera's devcode. Before that conversion, timestamps are regrouped by local
 * date unless the camera's zone equals the default zone. The day containing timeMillis is then
 * passed to the repository listener's applyTimeline. A null response or onError only restarts
 * playback from the listener's stored time. Every path stamps the camera's alarms update time and
 * clears the repository's loading flag.
 */
package app.alarms;

import java.util.ArrayList;

import app.camera.listeners.ArchiveTimelineCallback;
import ru.sytator.mobile.sytator.api.SytatorRetrofitServiceKotlin;
import ru.sytator.mobile.sytator.api.pojo.AlarmTimeResponse;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import timezone.TimeZones;
import zones.DefaultZones;

public final class AlarmsRefreshCallback implements SytatorRetrofitServiceKotlin.SytatorServiceKotlinCallbacks.OnAlarmsTime {
    /**
     * Playback instant used to pick the day to apply; findOrCreateDay turns it into a date in the
     * camera's zone.
     */
    public final long timeMillis;
    public final CameraInfo camera;
    public final CameraAlarmsRepository repository;

    public AlarmsRefreshCallback(CameraAlarmsRepository repository, CameraInfo camera, long timeMillis) {
        this.repository = repository;
        this.camera = camera;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void onAlarmsTime(AlarmTimeResponse response) {
        CameraAlarmsRepository repository = this.repository;
        // The stamp is written before the response is checked, so a null answer is stamped too;
        // evictStale later backdates these stamps.
        repository.prefs.setAlarmsUpdateTime(System.currentTimeMillis(), this.camera.getDevcode());
        if (response == null) {
            repository.loading = false;
            ArchiveTimelineCallback archiveTimelineCallback = repository.listener;
            if (archiveTimelineCallback != null) {
                CameraActivity cameraActivity = archiveTimelineCallback.activity;
                // Sets the activity's start time to the listener's time and passes that same value
                // to refreshPlayback in one expression.
                CameraActivity.refreshPlayback(cameraActivity, cameraActivity.startTimeMillis = archiveTimelineCallback.time);
            }
            return;
        }
        ArrayList result;
        // When the camera's zone is the default zone, the response is used as sent; otherwise
        // toLocalResponse regroups it by date in the zone stored in prefs for this camera.
        boolean areEqual = TimeZones.forDevcode(this.camera.getDevcode()).equals(DefaultZones.defaultZone);
        if (areEqual) {
            result = m9.l_2.z0(CameraAlarmsRepository.toActiveDays(repository, this.camera, response));
        } else {
            result = m9.l_2.z0(CameraAlarmsRepository.toActiveDays(repository, this.camera, repository.toLocalResponse(response, this.camera)));
        }
        // Replaces any earlier list for this devcode; firstDay later sorts this same list in
        // place.
        repository.activeDaysByCamera.put(this.camera.devcode, result);
        // A day is always returned. If no cached entry matches timeMillis, a new ActiveDay is
        // built that is not added to the list.
        ActiveDay activeDay = CameraAlarmsRepository.findOrCreateDay(this.camera, result, this.timeMillis);
        ArchiveTimelineCallback archiveTimelineCallback2 = repository.listener;
        if (archiveTimelineCallback2 != null) {
            archiveTimelineCallback2.applyTimeline(activeDay);
        }
        // In this branch loading stays true until applyTimeline returns; the null branch clears it
        // before refreshing playback.
        repository.loading = false;
    }

    @Override
    public final void onError() {
        this.repository.loading = false;
        this.repository.prefs.setAlarmsUpdateTime(System.currentTimeMillis(), this.camera.getDevcode());
        ArchiveTimelineCallback archiveTimelineCallback = this.repository.listener;
        if (archiveTimelineCallback != null) {
            CameraActivity cameraActivity = archiveTimelineCallback.activity;
            CameraActivity.refreshPlayback(cameraActivity, cameraActivity.startTimeMillis = archiveTimelineCallback.time);
        }
    }
}
