package app.alarms;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import app.alerts.MultiHolder;
import realmstore.ActivityCallback;
import sorting.ModeComparator;
import timeutil.TimeZones;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

public final class AlertSyncAction implements J8.f_2, J8.n_2, a4.e_2 {
    public final long timeMillis;
    public final Object source;
    public final int mode;

    @Override
    public Object apply(Object input) {
        switch(mode) {
            case 1: {
                CameraInfo camera = (CameraInfo)input;
                ArchiveAlertsRepository manager = (ArchiveAlertsRepository)source;
                if (camera != null && camera.hasAlerts()) {
                    return manager.getAlertsForCamera(camera, timeMillis, true);
                } else {
                    return F8.l_2.empty();
                }
            }
            default: {
                SQLiteDatabase database = (SQLiteDatabase)input;
                ContentValues values = new ContentValues();
                values.put("next_request_ms", Long.valueOf(this.timeMillis));
                T3.j_2 transportContext = (T3.j_2)this.source;
                Q3.d_2 priority = transportContext.c;
                String[] whereArgs = new String[]{transportContext.a, String.valueOf(d4.a_2.a(priority))};
                int updatedRows = database.update("transport_contexts", values,
                        "backend_name = ? and priority = ?", whereArgs);
                if (updatedRows < 1) {
                    values.put("backend_name", transportContext.a);
                    values.put("priority", Integer.valueOf(d4.a_2.a(priority)));
                    database.insert("transport_contexts", null, values);
                }

                return null;
            }
        }
    }

    @Override
    public final void accept(Object input) {
        List<Alert> alertsFromLocal = (List)input;
        ArchiveAlertsRepository manager = (ArchiveAlertsRepository)this.source;
        Realm realm = (Realm) manager.realmHolder.realm;
        ArrayList<Alert> alertsFromDb = realm.H(realm.Y().d().a());
        HashMap<String, Alert> localMap = new HashMap();
        Iterator iterator = alertsFromLocal.iterator();

        Alert localAlert;
        while(iterator.hasNext()) {
            localAlert = (Alert)iterator.next();
            localMap.put(localAlert.getUuid(), localAlert);
        }

        HashMap<String, Alert> dbMap = new HashMap();
        Iterator iterator2 = alertsFromDb.iterator();

        Alert alert;
        while(iterator2.hasNext()) {
            alert = (Alert)iterator2.next();
            dbMap.put(alert.getUuid(), alert);
        }

        HashMap<String, Alert> added = new HashMap();
        iterator2 = localMap.values().iterator();

        while(iterator2.hasNext()) {
            alert = (Alert)iterator2.next();
            if (!dbMap.containsKey(alert.getUuid())) {
                added.put(alert.getUuid(), alert);
            }
        }

        HashMap<String, Alert> deleted = new HashMap();
        iterator2 = dbMap.values().iterator();

        while(iterator2.hasNext()) {
            alert = (Alert)iterator2.next();
            if (!localMap.containsKey(alert.getUuid())) {
                deleted.put(alert.getUuid(), alert);
            }
        }

        dbMap.putAll(added);
        dbMap.keySet().removeAll(deleted.keySet());
        ArrayList<Alert> finalList = new ArrayList(dbMap.values());
        Collections.sort((List)finalList, new ModeComparator(21));
        TimeZone zone = TimeZones.getLocalZone();
        long dayStart = TimeZones.getDayStartMillis(this.timeMillis, zone);
        long dayEnd = TimeZones.getDayEndMillis(this.timeMillis, TimeZones.getLocalZone());

        MultiHolder transaction = manager.realmHolder.beginTransaction();
        ActivityCallback transactionHolder = (ActivityCallback) transaction.target;
        RealmQuery query = ((Realm) transactionHolder.realm).Y();
        query.e(dayStart);
        query.f(dayEnd, "startTime");
        RealmResults alerts = query.d();
        alerts.a.b();
        if (alerts.size() > 0) {
            alerts.c.a();
        }

        Realm transactionRealm = (Realm) transactionHolder.realm;
        if (!transactionRealm.E()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        } else {
            if (!finalList.isEmpty()) {
                transactionRealm.c.g.j(transactionRealm, finalList);
            }

            transaction.commitTransaction();
            manager.loadAlertsFromDb(this.timeMillis);
            long millis = System.currentTimeMillis();
            manager.prefs.preferences.edit().putLong("last_time_for_get_alerts", millis).commit();
        }
    }

    public AlertSyncAction(long timeMillis, T3.j_2 source) {
        this.mode = 2;
        this.timeMillis = timeMillis;
        this.source = source;
    }

    public AlertSyncAction(ArchiveAlertsRepository repository, long timeMillis, int mode) {
        super();
        this.mode = mode;
        this.source = repository;
        this.timeMillis = timeMillis;
    }
}
