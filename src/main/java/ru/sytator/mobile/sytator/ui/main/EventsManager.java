/*
 * Loads one day's camera alerts for a listener, either from the local alerts database or from the
 * server. For all cameras, checkCache chooses between the database and a refetch. A refetch asks
 * CamerasRepository for cameras, requests each camera's alerts for the day through flatMap, and
 * merges the concatenated result into the database for that day. It then reads the day back,
 * filtered when a filter is set, and reverses it for the listener. A single camera's alerts come
 * straight from the server without touching the database, and both request chains run on the io
 * scheduler and deliver on the main thread.
 */
package ru.sytator.mobile.sytator.ui.main;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.AlarmResponse;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.utils.db.AlertsDB;
import ru.sytator.mobile.sytator.utils.db.Db;
import eventsfilter.EventType;
import eventsfilter.EventsFilter;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;
import static ru.sytator.mobile.sytator.utils.Utils.getCameraTimeZone;
import static ru.sytator.mobile.sytator.utils.Utils.getEndOfDayTimestamp;
import static ru.sytator.mobile.sytator.utils.Utils.getStartOfDayTimestamp;
import static ru.sytator.mobile.sytator.utils.Utils.getTimezoneForAllEvents;

public class EventsManager {

    public interface OnGetEventsListener {
        void onGetEvents(List<Alert> events);
        void onGetCameras(List<CameraInfo> cameras);
        void onStopProcess();
    }

    private static EventsManager instance;

    public static EventsManager getInstance() {
        if (instance == null){
            instance = new EventsManager();
        }
        return instance;
    }

    private final PreferencesController prefController = PreferencesController.getInstance();

    /**
     * Holds the cameras from the last fetch started by this manager; until one succeeds it stays
     * empty, and returnCacheData reports it as it is.
     */
    private List<CameraInfo> cameras = new ArrayList<>();

    /**
     * All-camera and single-camera requests are tracked in separate composites, and killAll
     * cancels both.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final CompositeDisposable disposableByOneCam = new CompositeDisposable();

    private final AlertsDB alertsDB = Db.getAlertsDB();

    /**
     * Set by each getAlertsForDayByAllCameras call and used for every later all-camera result,
     * including the ones from refreshUnreadAlertsCount.
     */
    private OnGetEventsListener onGetEventsListener;

    /**
     * The filter applies only when the day is read back from the database; server requests and the
     * merge ignore it.
     */
    private EventsFilter filter;

    public void setFilter(EventsFilter filter) {
        this.filter = filter;
    }

    public void removeFilter() {
        this.filter = null;
    }

    private static final long TWO_SEC = 2 * 1000L;
    private static final long FIFTEEN_SEC = 15 * 1000L;

    public void getAlertsForDayByAllCameras(long time, boolean isPreviousDay, OnGetEventsListener onGetEventsListener) {
        this.onGetEventsListener = onGetEventsListener;
        checkCache(time, isPreviousDay);
    }

    public void getAlertsForDayByOneCamera(CameraInfo camera, long day, OnGetEventsListener onGetEventsListener) {
        // Uses the camera's own time zone and never reads or writes the database. If the day is
        // past the camera's archive limit, or the response has no alarm map, nothing is emitted
        // and the listener gets only onStopProcess. Otherwise it gets onGetEvents, then
        // onStopProcess on completion.
        disposableByOneCam.add(getAlerts(camera, day, false)
                .reduce(accumulateRequests())
                .toObservable()
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(
                        alerts -> onGetEventsListener.onGetEvents(alerts),
                        throwable -> {
                            onGetEventsListener.onStopProcess();
                            Log.e("EventsManager", "getAlertsForDayByOneCamera() Rx onError: " + throwable.getMessage());
                        },
                        () -> {
                            onGetEventsListener.onStopProcess();
                            Log.e("EventsManager", "getAlertsForDayByOneCamera() Rx onComplete");
                        }
                ));
    }

    private void checkCache(long selectedTime, boolean isPreviousDay) {
        long lastTimeForGetCameras = prefController.getLastTimeForGetAlertsAllCameras();

        // Example: with the last all-camera fetch at 100,000 ms and now at 116,000 ms, a true flag
        // refetches. With the flag false, or within 15 s, any alert already stored for the day is
        // served from the database.
        if (getNow() > lastTimeForGetCameras + FIFTEEN_SEC && isPreviousDay){
            getCameras(selectedTime);
        } else if (dbHasAlerts(selectedTime)){
            //есть кэш - читаем из базы
            returnCacheData(selectedTime);
        } else {
            //если нет кэша то пытаемся его создать
            getCameras(selectedTime);
        }
    }

    private void getCameras(long selectedTime) {
        CamerasRepository.getInstance().getCameras(new CamerasRepository.OnGetCamerasListener() {
            @Override
            public void onGetCameras(List<CameraInfo> cameras) {
                // The listener is not told about an empty list; the load just stops.
                if (cameras.isEmpty()){
                    onStopProcess();
                } else {
                    EventsManager.this.cameras = cameras;
                    if (onGetEventsListener != null) onGetEventsListener.onGetCameras(cameras);
                    getAlertsWithMerge(selectedTime);
                }
            }

            @Override
            public void onFailed() {
                onStopProcess();
                Log.e("EventsManager", "getCameras() error");
            }
        });
    }

    private boolean dbHasAlerts(long selectedTime) {
        long startTimestamp = getStartOfDayTimestamp(selectedTime, getTimezoneForAllEvents());
        long endTimestamp = getEndOfDayTimestamp(selectedTime, getTimezoneForAllEvents());
        List<Alert> alerts = alertsDB.findAllByRange(startTimestamp, endTimestamp);
        return alerts != null && !alerts.isEmpty();
    }

    private void returnCacheData(long selectedTime) {
        if (onGetEventsListener != null){
            // Events are delivered before cameras, and onStopProcess is not sent on this path.
            createDataByTime(selectedTime);
            onGetEventsListener.onGetCameras(cameras);
        }
    }

    private void getAlertsWithMerge(long selectedTime) {
        // When at least one camera produced a list, one concatenated list arrives: it is merged
        // into the database, the day is delivered and the fetch time is saved, then completion
        // calls onStopProcess. If no camera produced a list, the chain completes empty, leaving
        // the database and the fetch time untouched. An error from any single camera fails the
        // whole chain the same way.
        disposable.add(getServerAlertsObservable(selectedTime)
                .reduce(accumulateRequests())
                .toObservable()
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(
                        alertsFromServer -> {
                            // This database write runs on the main thread, because
                            // observeOn(mainThread()) comes before subscribe.
                            mergeServerAndDb(alertsFromServer, selectedTime);
                            createDataByTime(selectedTime);
                            prefController.setLastTimeForGetAlertsAllCameras(getNow());
                        },
                        throwable -> {
                            onStopProcess();
                            Log.e("EventsManager", "getAlertsWithMerge() Rx onError: " + throwable.getMessage());
                        },
                        () -> {
                            onStopProcess();
                            Log.e("EventsManager", "getAlertsWithMerge() Rx onComplete");
                        }
                ));
    }

    private void onStopProcess(){
        if (onGetEventsListener != null) onGetEventsListener.onStopProcess();
    }

    private Observable<List<Alert>> getServerAlertsObservable(long selectedTime) {
        return Observable.fromIterable(cameras)
                .flatMap(cam -> {
                    // Cameras whose hasAlerts is false are skipped, so an account where none have
                    // alerts gets only onStopProcess.
                    if (cam != null && cam.hasAlerts()) return getAlerts(cam, selectedTime, true);
                    else return Observable.empty();
                }).reduce(accumulateRequests())
                .toObservable();
    }

    private Observable<List<Alert>> getAlerts(CameraInfo camera, long selectedTime, boolean isForAllCams) {
        TimeZone timeZone;
        // All-camera requests share the all-events time zone so that every camera covers the same
        // day; a single camera uses the zone for its own devcode.
        if (isForAllCams) timeZone = getTimezoneForAllEvents();
        else timeZone = getCameraTimeZone(camera.getDevcode());

        // Both bounds are divided by 1000 and then treated as seconds; isInactiveDate compares the
        // begin value against a seconds clock.
        long beginTimestamp =
                getStartOfDayTimestamp(selectedTime, timeZone) / 1000L;

        long endTimestamp =
                getEndOfDayTimestamp(selectedTime, timeZone) / 1000L;

        if (isInactiveDate(camera, beginTimestamp)) {
            return Observable.empty();
        } else {
            return SytatorRetrofitService.getInstance().getAlarmsObservable(camera.getDevcode(), beginTimestamp, endTimestamp)
                    .flatMap(alarmResponse -> createAlertsList(camera, alarmResponse));
        }
    }

    private Observable<List<Alert>> createAlertsList(
            CameraInfo camera,
            AlarmResponse response
    ) {
        List<Alert> alertList = new ArrayList<>();
        // A null response or null alarm map emits nothing, while a map with fewer than two keys,
        // or with no non-zero edge, emits an empty list.
        if (response != null && response.alarmExternalV2 != null) {
            HashMap<Long, AlarmResponse.AlarmExternalV2> alarmMap = response.alarmExternalV2;

            // Example: keys 100 (edge 1), 160 (edge 0) and 220 (edge 1) give one alert running
            // from 100 to 160. The entry at 220 is last, so it never opens an alert, because no
            // later key can end it.
            SortedMap<Long, AlarmResponse.AlarmExternalV2> sortedMap = new TreeMap<>(alarmMap);

            List<Long> keyList = new ArrayList<>(sortedMap.keySet());
            for (int i = 0; i < keyList.size() - 1; i++) {
                AlarmResponse.AlarmExternalV2 currentAlarm = sortedMap.get(keyList.get(i));
                if (currentAlarm != null && currentAlarm.alarmEdge != 0 && i + 1 < keyList.size()) {
                    long begin = keyList.get(i);
                    // alarmStart takes preTimestamp when the entry has one and the key otherwise;
                    // begin always keeps the key.
                    long alarmStart = currentAlarm.preTimestamp != null ? currentAlarm.preTimestamp : keyList.get(i);
                    long alarmEnd = keyList.get(i + 1);

                    Alert alert = new Alert(camera.getDevcode(), camera.getName(), begin, alarmStart, alarmEnd, false);

                    Context context = SYTATORApplication.getAppContext();
                    String whoStr;

                    // Known tags map to localized labels, and any other string gets the unknown
                    // label.
                    switch (currentAlarm.getWhoString()) {
                        case "motion":
                            whoStr = context.getString(R.string.motion);
                            break;
                        case "human":
                            whoStr = context.getString(R.string.human);
                            break;
                        case "sound":
                            whoStr = context.getString(R.string.sound);
                            break;
                        default:
                            whoStr = context.getString(R.string.unknown);
                            break;
                    }

                    alert.setWho(whoStr);
                    // The stored tag is the EventType's db value, or "unknown" when fromDb finds
                    // no match.
                    EventType realTag = EventType.Companion.fromDb(currentAlarm.getWhoString());
                    String realTagStr = realTag != null ? realTag.getDbValue() : "unknown";

                    alert.setWhoTag(realTagStr);

                    alertList.add(alert);
                }
            }
        } else return Observable.empty();
        return Observable.just(alertList);
    }

    private BiFunction<List<Alert>, List<Alert>, List<Alert>> accumulateRequests() {
        // Builds a new list holding the first list followed by the second, and leaves both inputs
        // unchanged.
        return (alerts, alerts2) -> {
            List<Alert> newList = new ArrayList<>();
            newList.addAll(alerts);
            newList.addAll(alerts2);
            return newList;
        };
    }

    private void mergeServerAndDb(List<Alert> alertsFromServer, long selectedTime) {
        // The server list is compared with every stored alert, not only this day's.
        List<Alert> mergedList = merge(alertsFromServer, alertsDB.findAll());
        long startTimestamp = getStartOfDayTimestamp(selectedTime, getTimezoneForAllEvents());
        long endTimestamp = getEndOfDayTimestamp(selectedTime, getTimezoneForAllEvents());
        alertsDB
                .beginTransaction()
                .replaceAlertsByRange(mergedList, startTimestamp, endTimestamp)
                .commit();
    }

    /**
     * Both maps are keyed by uuid, so a later duplicate replaces an earlier one. The result holds
     * exactly the server's uuids: stored alerts that the server also sent keep their stored
     * object, server-only alerts are added, and stored-only ones are dropped. Example: server {a,
     * b} and database {b, c} give the stored b plus the server a, with c removed.
     */
    private List<Alert> merge(List<Alert> alertsFromServer, List<Alert> storedAlerts) {
        Map<String, Alert> serverMap = new HashMap<>();
        for (Alert alert : alertsFromServer){
            serverMap.put(alert.getUuid(), alert);
        }

        Map<String, Alert> dbMap = new HashMap<>();
        for (Alert alert : storedAlerts){
            dbMap.put(alert.getUuid(), alert);
        }

        //выявляем различия между списком полученным с сервера и данными из бд

        Map<String, Alert> addMap = new HashMap<>();
        for (Alert alert : serverMap.values()){
            if (!dbMap.containsKey(alert.getUuid())){
                addMap.put(alert.getUuid(), alert);
            }
        }

        Map<String, Alert> deleteMap = new HashMap<>();
        for (Alert alert : dbMap.values()){
            if (!serverMap.containsKey(alert.getUuid())){
                deleteMap.put(alert.getUuid(), alert);
            }
        }

        //объединение двух списков (из базы и с сервера)
        dbMap.putAll(addMap);
        dbMap.keySet().removeAll(deleteMap.keySet());

        ArrayList<Alert> mergedList = new ArrayList<>(dbMap.values());

        Collections.sort(mergedList, (alert, alert2) -> Long.compare(alert.getStartTime(), alert2.getStartTime()));

        return mergedList;
    }

    /**
     * Reads the day from the database only, with the filter when one is set, and sends it to the
     * stored listener without making any request.
     */
    public void createDataByTime(long selectedTime) {
        long startTimestamp = getStartOfDayTimestamp(selectedTime, getTimezoneForAllEvents());
        long endTimestamp = getEndOfDayTimestamp(selectedTime, getTimezoneForAllEvents());
        if (filter == null) {
            createData(alertsDB.findAllByRangeForStart(startTimestamp, endTimestamp));
        } else {
            createData(alertsDB.findAllByRangeForStartWithFilter(startTimestamp, endTimestamp, filter));
        }
    }

    private void createData(List<Alert> alertList){
        // Reverses the list returned by the database in place, so the listener receives the
        // database order backwards.
        Collections.reverse(alertList);
        if (onGetEventsListener != null) onGetEventsListener.onGetEvents(alertList);
    }

    /**
     * Example: dvrLimit "1440" is 86,400 s. A day two days back maps to about now minus 172,800 s,
     * which is older than now minus 86,400, so it is skipped. Yesterday maps to about now minus
     * 86,400 and is requested.
     */
    private boolean isInactiveDate(CameraInfo cameraInfo, long beginDay) {
        // Any exception, such as a missing or non-numeric limit, counts as an active date, so the
        // request is made.
        try {
            long dvrLimit = Long.parseLong(cameraInfo.getDvrLimit());
            dvrLimit = dvrLimit * 60;
            long now = Calendar.getInstance().getTimeInMillis() / 1000;
            if (getRealStartTime(beginDay, now) < now - dvrLimit) {
                return true;
            }
        } catch (Exception ignore) { }

        return false;
    }

    /**
     * Moves the selected day's date to the current time of day in the device's default time zone,
     * so the archive limit is measured from the same clock time on that day.
     */
    private long getRealStartTime(long beginDay, long now) {
        Calendar realBeginDay = Calendar.getInstance();
        realBeginDay.setTimeInMillis(beginDay * 1000);

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(now * 1000);

        realBeginDay.set(Calendar.HOUR_OF_DAY, nowCalendar.get(Calendar.HOUR_OF_DAY));
        realBeginDay.set(Calendar.MINUTE, nowCalendar.get(Calendar.MINUTE));
        realBeginDay.set(Calendar.SECOND, nowCalendar.get(Calendar.SECOND));

        return realBeginDay.getTimeInMillis() / 1000;
    }

    //обновляем данные по событиям за сегодня
    public void refreshUnreadAlertsCount(){
        // Takes today's start in the all-events zone. Passing true refetches when the last
        // all-camera fetch is more than 15 s old; otherwise today's stored alerts are reused if
        // any exist.
        long selectedTime = getStartOfDayTimestamp(System.currentTimeMillis(), getTimezoneForAllEvents());
        checkCache(selectedTime, true);
    }

    public void killAll() {
        // clear disposes running requests but keeps the composites usable for later calls; then
        // the alerts database transaction is cancelled.
        disposable.clear();
        disposableByOneCam.clear();
        alertsDB.cancelTransaction();
    }

    public void resetCacheTime() {
        // Moves the fetch time back by 17 s, so the next checkCache with a true flag refetches.
        prefController.setLastTimeForGetAlertsAllCameras(getNow() - (FIFTEEN_SEC + TWO_SEC));
    }

    private Long getNow() {
        return System.currentTimeMillis();
    }
}
