package app.alarms;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import app.device.AlertsCamerasCallback;
import app.storage.AppPrefs;
import eventsfilter.EventType;
import eventsfilter.EventsFilter;
import mappers.FirmwareRequestMapper;
import providers.IntComparisons;
import realmstore.ActivityCallback;
import timeutil.TimeZones;
import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

public final class ArchiveAlertsRepository {

    public static ArchiveAlertsRepository instance;
    public final AppPrefs prefs = AppPrefs.getInstance();
    public List<Alert> alerts = new ArrayList<>();
    public EventsFilter filter;
    public CameraListListener listener;
    public final H8.a_2 requestDisposable = new H8.a_2(0);
    public final H8.a_2 mergeDisposable = new H8.a_2(0);
    public final ActivityCallback realmHolder = IntComparisons.createRealmHolder();

    public static ArchiveAlertsRepository getInstance() {
        if (instance == null) {
            instance = new ArchiveAlertsRepository();
        }
        return instance;
    }


    public final void loadAlerts(long timeMillis, boolean firstTime) {
        long lastTime = prefs.preferences.getLong("last_time_for_get_alerts", 0L);
        long currentTime = System.currentTimeMillis();
        if (currentTime > lastTime + 15000L && firstTime) {
            CameraListLoader.getInstance().loadCameras(new AlertsCamerasCallback(this, timeMillis));
            return;
        }
        long startDay = TimeZones.getDayStartMillis(timeMillis, TimeZones.getLocalZone());
        long endDay = TimeZones.getDayEndMillis(timeMillis, TimeZones.getLocalZone());
        Realm realm = (Realm) realmHolder.realm;
        RealmQuery query = realm.Y();
        query.e(startDay);
        query.f(endDay, "endTime");
        RealmResults results = query.d();
        if (results.isEmpty()) {
            CameraListLoader.getInstance().loadCameras(new AlertsCamerasCallback(this, timeMillis));
            return;
        }
        if (listener != null) {
            loadAlertsFromDb(timeMillis);
            listener.cameras.cameras = alerts;
        }
    }

    public final void loadAlertsFromDb(long timeMillis) {
        long startDay = TimeZones.getDayStartMillis(timeMillis, TimeZones.getLocalZone());
        long endDay = TimeZones.getDayEndMillis(timeMillis, TimeZones.getLocalZone());
        EventsFilter filter = this.filter;
        if (filter == null) {
            Realm realm = (Realm) realmHolder.realm;
            RealmQuery query = realm.Y();
            query.a(startDay, endDay);
            RealmResults results = query.d();
            ArrayList alarms = realm.H(results.a());
            Collections.reverse(alarms);
            if (listener != null) {
                listener.showCameras(alarms);
            }
        } else {
            Realm realm = (Realm) realmHolder.realm;
            RealmQuery query = realm.Y();

            Set<EventType> typesSet = filter.types;
            if (!typesSet.isEmpty()) {
                int typesArraySize = typesSet.size();
                String[] typesArray = new String[typesArraySize];
                int index = 0;
                Iterator iterator = typesSet.iterator();
                while (iterator.hasNext()) {
                    typesArray[index] = ((EventType) iterator.next()).value;
                    index++;
                }
                // Restricts "whoTag" to the selected event types
                Realm queryRealm = query.a;
                queryRealm.b();
                TableQuery tableQuery = query.b;
                if (typesArraySize == 0) {
                    queryRealm.b();
                    tableQuery.g(null, "FALSEPREDICATE");
                    tableQuery.c = false;
                } else {
                    io.realm.u_2[] values = new io.realm.u_2[typesArraySize];
                    for (int i = 0; i < typesArraySize; i++) {
                        String type = typesArray[i];
                        if (type != null) {
                            io.realm.t_2 valueType = io.realm.t_2.OBJECT;
                            io.realm.e_2 operator = new io.realm.e_2(4, type);
                            values[i] = new io.realm.u_2(operator);
                        } else {
                            values[i] = null;
                        }
                    }
                    OsKeyPathMapping keyPathMapping = queryRealm.k.e;
                    String fieldName = "whoTag".replace(" ", "\\ ");
                    tableQuery.a();
                    int first = 1;
                    int position = 0;
                    while (position < typesArraySize) {
                        io.realm.u_2 value = values[position];
                        if (first == 0) {
                            tableQuery.f();
                        }
                        if (value == null) {
                            tableQuery.g(keyPathMapping, TableQuery.d(fieldName) + " = NULL");
                            tableQuery.c = false;
                        } else {
                            tableQuery.c(keyPathMapping, fieldName, value);
                        }
                        position++;
                        first = 0;
                    }
                    tableQuery.b();
                    tableQuery.c = false;
                }
            }
            if (filter.bookmarked) {
                query.b("isBookmarked", Boolean.TRUE);
            }
            query.a(startDay, endDay);
            RealmResults results = query.d();
            ArrayList alarms = realm.H(results.a());
            Collections.reverse(alarms);
            if (listener != null) {
                listener.showCameras(alarms);
            }
        }
    }

    public final F8.l_2 getAlertsForCamera(CameraInfo cam, long timeMillis, boolean local) {
        TimeZone timeZone;
        if (local) {
            timeZone = TimeZones.getLocalZone();
        } else {
            String deviceCode = cam.getDevcode();
            timeZone = TimeZones.getZoneForDevice(deviceCode);
        }
        long startDay = TimeZones.getDayStartMillis(timeMillis, timeZone);
        long startDayInSeconds = startDay / 1000;
        long endDay = TimeZones.getDayEndMillis(timeMillis, timeZone);
        long endDayInSeconds = endDay / 1000;
        try {
            String dvrLimit = cam.getDvrLimit();
            long dvrLimitInSeconds = Long.parseLong(dvrLimit) * 60;
            Calendar now = Calendar.getInstance();
            long currentTimeInMillis = now.getTimeInMillis();
            long currentTimeInSeconds = currentTimeInMillis / 1000;
            long dvrTimeLimit = currentTimeInSeconds - dvrLimitInSeconds;
            Calendar calendarDayStart = Calendar.getInstance();
            calendarDayStart.setTimeInMillis(startDayInSeconds * 1000);
            Calendar calendarNow = Calendar.getInstance();
            calendarNow.setTimeInMillis(currentTimeInSeconds * 1000);
            calendarDayStart.set(11, calendarNow.get(11));
            calendarDayStart.set(12, calendarNow.get(12));
            calendarDayStart.set(13, calendarNow.get(13));
            long truncatedToSeconds = calendarDayStart.getTimeInMillis() / 1000;
            // The requested day lies outside the camera's archive depth
            if (truncatedToSeconds < dvrTimeLimit) {
                return F8.l_2.empty();
            }
        } catch (Exception e) {
        }

        SytatorRetrofitService service = SytatorRetrofitService.getInstance();
        String deviceCode = cam.getDevcode();
        return service.getAlarmsObservable(deviceCode, startDayInSeconds, endDayInSeconds)
                .flatMap(new FirmwareRequestMapper(this, 12, cam));
    }

    public final void rollbackTransaction() {
        requestDisposable.b();
        mergeDisposable.b();
        BaseRealm realm = (Realm) realmHolder.realm;
        if (realm.E()) {
            realm.b();
            realm.e.cancelTransaction();
        }
    }
}
