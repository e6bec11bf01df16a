/*
 * Helpers shared by the events tests: the start of today in Moscow, conversion of the seeded
 * events' offsets into epoch milliseconds, and a full wipe of the events store together with the
 * EventsManager filter.
 */
package ru.sytator.mobile.sytator.ui.main;

import java.time.LocalDate;
import java.time.ZoneId;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.utils.db.AlertsDB;
import ru.sytator.mobile.sytator.utils.db.Db;

/**
 * What the events tests share: the seeded events of today (the stand-in server puts them in the
 * quarter hour before it started, within its day in Moscow) and an empty events store.
 */
final class EventsSupport {

    static final ZoneId MOSCOW = ZoneId.of("Europe/Moscow");

    private EventsSupport() {
    }

    /** Start of today in Moscow, ms. */
    static long today() {
        // Midnight of the current Moscow date, so the day boundaries match the zone the seeded
        // events are placed in.
        return LocalDate.now(MOSCOW).atStartOfDay(MOSCOW).toInstant().toEpochMilli();
    }

    /** Where a time of the seeded events of today (seconds within their quarter hour) lies, ms. */
    static long seeded(long seconds) {
        // Seconds become nanoseconds for todayAt, and its nanosecond result is divided back to ms;
        // seeded(120) passes 120_000_000_000.
        return CloudStub.SERVER.todayAt(seconds * 1_000_000_000L) / 1_000_000;
    }

    /** Empties the events store that the app's singletons keep across tests. */
    static void clearEvents() {
        AlertsDB db = Db.getAlertsDB();
        // Cancels any transaction the store still has open before opening its own on the realm.
        db.cancelTransaction();
        db.realm.beginTransaction();
        // deleteAll removes every object in that realm, not only alerts.
        db.realm.deleteAll();
        db.realm.commitTransaction();
        // The filter is reset too, so the next test starts with all kinds shown.
        EventsManager.getInstance().removeFilter();
    }
}
