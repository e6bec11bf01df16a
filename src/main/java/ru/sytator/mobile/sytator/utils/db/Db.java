/*
 * Hands out one AlertsDB for the whole process, initialising Realm and opening its default
 * instance on the first request.
 */
package ru.sytator.mobile.sytator.utils.db;

import io.realm.Realm;

import ru.sytator.mobile.sytator.custom.SYTATORApplication;

/**
 * Локальные базы приложения. Сейчас одна: события камер ({@link AlertsDB}) в базе Realm по
 * умолчанию; база открывается при первом обращении.
 */
public final class Db {

    private static AlertsDB alertsDB;

    private Db() {
    }

    /**
     * The lock keeps two first calls from opening two Realms; the Realm is opened on the thread
     * that makes the first call.
     */
    public static synchronized AlertsDB getAlertsDB() {
        if (alertsDB == null) {
            Realm.init(SYTATORApplication.getAppContext());
            alertsDB = new AlertsDB(Realm.getDefaultInstance());
        }
        return alertsDB;
    }
}
