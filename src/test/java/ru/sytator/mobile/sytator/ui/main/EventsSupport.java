package ru.sytator.mobile.sytator.ui.main;

import static org.junit.Assume.assumeTrue;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import ru.sytator.mobile.sytator.utils.db.AlertsDB;
import ru.sytator.mobile.sytator.utils.db.Db;

/**
 * What the events tests share: the seeded events of today (the stand-in server puts them in the
 * first quarter hour of the day, Moscow time) and an empty events store.
 */
final class EventsSupport {

    static final ZoneId MOSCOW = ZoneId.of("Europe/Moscow");

    private EventsSupport() {
    }

    /** Start of today in Moscow, ms. */
    static long today() {
        return LocalDate.now(MOSCOW).atStartOfDay(MOSCOW).toInstant().toEpochMilli();
    }

    /** The seeded events lie in the past only after 00:15 Moscow time. */
    static void assumeSeededEventsArePast() {
        assumeTrue(ZonedDateTime.now(MOSCOW).toLocalTime().toSecondOfDay() > 15 * 60);
    }

    /** Empties the events store that the app's singletons keep across tests. */
    static void clearEvents() {
        AlertsDB db = Db.getAlertsDB();
        db.cancelTransaction();
        db.realm.beginTransaction();
        db.realm.deleteAll();
        db.realm.commitTransaction();
        EventsManager.getInstance().removeFilter();
    }
}
