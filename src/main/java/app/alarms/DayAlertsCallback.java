package app.alarms;

import android.util.Log;

import app.camera.listeners.ArchiveTimelineCallback;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import timeutil.TimeZones;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.ui.main.EventsManager;
import ru.sytator.mobile.sytator.utils.Utils;

public final class DayAlertsCallback implements EventsManager.OnGetEventsListener {
    public final ArchiveTimelineCallback owner;
    public final int mode;

    @Override
    public final void onGetEvents(List<Alert> events) {
        accept(events);
    }

    @Override
    public final void onGetCameras(List<CameraInfo> cameras) {
    }

    @Override
    public final void onStopProcess() {
        run();
    }

    public final void accept(Object input) {
        switch(this.mode) {
            case 0:
                List alarms = (List)input;
                ArchiveTimelineCallback archiveFragment = this.owner;
                CameraActivity cameraActivity = archiveFragment.activity;
                cameraActivity.isUpdating = true;
                RecyclerViewSkeletonScreen alertsView = cameraActivity.alertsPanel;
                if (alertsView != null) {
                    alertsView.hide();
                }

                if (alarms.isEmpty()) {
                    archiveFragment.activity.isAlertsExpanded = false;
                } else {
                    archiveFragment.activity.isAlertsExpanded = true;
                }

                cameraActivity = this.owner.activity;
                cameraActivity.restoreAudioState();
                String deviceCode = cameraActivity.deviceCode;
                long timeSeconds = this.owner.time / 1000L;
                // On today the unfinished current hour, which ActiveDaysManager leaves out of the
                // day's hours, is added back after the last one, so its alerts stay.
                boolean hasExtraHour = TimeZones.hasExtraHour(timeSeconds, deviceCode);
                if (!alarms.isEmpty() && CameraActivity.cachedActiveDays != null
                        && (CameraActivity.cachedActiveDays.getYear() != 0
                        || CameraActivity.cachedActiveDays.getMonth() != 0
                        || CameraActivity.cachedActiveDays.getDay() != 0)
                        && !CameraActivity.cachedActiveDays.getHours().isEmpty()) {
                    Set allHoursPlaylist = IntStream.range(0, 24).boxed()
                            .collect(Collectors.toSet());
                    ArrayList playlistHours = new ArrayList(CameraActivity.cachedActiveDays.getHours());
                    if (hasExtraHour) {
                        int nextHour = ((Integer)playlistHours.get(playlistHours.size() - 1))
                                + 1;
                        playlistHours.add(nextHour);
                    }

                    // Alerts inside hours missing from the playlist are dropped
                    HashSet hours = new HashSet(allHoursPlaylist);
                    playlistHours.forEach(hours::remove);
                    ArrayList filteredAlarms = new ArrayList(alarms);
                    Calendar calendar = Calendar.getInstance(Utils
                            .getCameraTimeZone(cameraActivity.deviceCode));
                    Iterator missedHoursList = hours.iterator();

                    while(missedHoursList.hasNext()) {
                        Object item = missedHoursList.next();
                        int missedHour = ((Integer)item).intValue();
                        calendar.set(1, CameraActivity.cachedActiveDays.getYear());
                        calendar.set(2, CameraActivity.cachedActiveDays.getMonth() - 1);
                        calendar.set(5, CameraActivity.cachedActiveDays.getDay());
                        calendar.set(11, missedHour);
                        calendar.set(12, 0);
                        calendar.set(13, 0);
                        calendar.set(14, 0);
                        long startTimeFromCal = calendar.getTimeInMillis();
                        calendar.set(12, 59);
                        calendar.set(13, 59);
                        long endTimeFromCal = calendar.getTimeInMillis();
                        Iterator prefix = alarms.iterator();

                        while(prefix.hasNext()) {
                            Object alarmItem = prefix.next();
                            Alert alarm = (Alert)alarmItem;
                            if (alarm.getStartTime() > startTimeFromCal
                                    && alarm.getStartTime() < endTimeFromCal) {
                                filteredAlarms.remove(alarm);
                            }
                        }
                    }

                    alarms = filteredAlarms;
                }

                cameraActivity.updateAlerts(alarms);
                if (hasExtraHour || !this.owner.activity.isPlaybackLocked) {
                    if (!this.owner.activity.sourceName.equals("events")
                            && !this.owner.activity.isFromPush) {
                        return;
                    }

                    CameraActivity.seekToIndex(this.owner.activity, this.owner.activity.alertIndex);
                    return;
                }

                if (this.owner.activity.isAlertsExpanded) {
                    CameraActivity.seekToIndex(this.owner.activity, 0);
                } else {
                    this.owner.activity.playArchiveStream();
                }

                this.owner.activity.isPlaybackLocked = false;
                return;
            default:
                Throwable throwable = (Throwable)input;
                this.owner.resumeLive();
                Log.e("EventsManager",
                        "getAlertsForDayByOneCamera() Rx onError: " + throwable.getMessage());
                return;
        }
    }

    public final void run() {
        this.owner.resumeLive();
        Log.e("EventsManager", "getAlertsForDayByOneCamera() Rx onComplete");
    }

    public DayAlertsCallback(ArchiveTimelineCallback owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }
}
