package app.alarms;

import android.util.Log;

import app.camera.listeners.ArchiveTimelineCallback;
import widgets.AlertsPanel;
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
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

public final class DayAlertsCallback implements J8.f_2, J8.a_2 {
    public final ArchiveTimelineCallback owner;
    public final int mode;

    @Override
    public final void accept(Object input) {
        switch(this.mode) {
            case 0:
                List alarms = (List)input;
                ArchiveTimelineCallback archiveFragment = this.owner;
                CameraActivity cameraActivity = archiveFragment.activity;
                cameraActivity.isUpdating = true;
                AlertsPanel alertsView = cameraActivity.alertsPanel;
                if (alertsView != null) {
                    alertsView.hideProgress();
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
                boolean hasExtraHour = TimeZones.hasExtraHour(timeSeconds, deviceCode);
                if (!alarms.isEmpty() && CameraActivity.appPrefs != null
                        && (CameraActivity.appPrefs.year != 0
                        || CameraActivity.appPrefs.month != 0
                        || CameraActivity.appPrefs.day != 0)
                        && !CameraActivity.appPrefs.hours.isEmpty()) {
                    Set allHoursPlaylist = IntStream.range(0, 24).boxed()
                            .collect(Collectors.toSet());
                    ArrayList playlistHours = new ArrayList(CameraActivity.appPrefs.hours);
                    if (hasExtraHour) {
                        int nextHour = ((Integer)playlistHours.get(playlistHours.size() - 1))
                                + 1;
                        playlistHours.add(nextHour);
                    }

                    // Alerts inside hours missing from the playlist are dropped
                    HashSet hours = new HashSet(allHoursPlaylist);
                    playlistHours.forEach(hours::remove);
                    ArrayList filteredAlarms = new ArrayList(alarms);
                    Calendar calendar = Calendar.getInstance(TimeZones
                            .getZoneForDevice(cameraActivity.deviceCode));
                    Iterator missedHoursList = hours.iterator();

                    while(missedHoursList.hasNext()) {
                        Object item = missedHoursList.next();
                        int missedHour = ((Integer)item).intValue();
                        calendar.set(1, CameraActivity.appPrefs.year);
                        calendar.set(2, CameraActivity.appPrefs.month - 1);
                        calendar.set(5, CameraActivity.appPrefs.day);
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

    @Override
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
