/*
 * Keeps one lazily created instance whose sendEvent writes the event text to the log at info level
 * under the tag MetricaManager.
 */
package ru.sytator.mobile.sytator.utils.analytics;

import android.util.Log;

/**
 * Заглушка сервиса аналитики (сам сервис здесь не подключается): событие только пишется в журнал.
 */
public class MetricaManager {

    private static MetricaManager instance;

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static MetricaManager getInstance() {
        if (instance == null) {
            instance = new MetricaManager();
        }
        return instance;
    }

    public void sendEvent(String event) {
        Log.i("MetricaManager", event);
    }
}
