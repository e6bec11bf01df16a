/*
 * Publishes the Application and its context in static fields during onCreate. They are null until
 * then, and appContext and context always hold the same object.
 */
package ru.sytator.mobile.sytator.custom;

import android.app.Application;
import android.content.Context;

/**
 * Приложение: глобальный контекст для классов, у которых нет своего.
 */
public class SYTATORApplication extends Application {

    public static SYTATORApplication instance;
    public static Context appContext;
    public static Context context;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
    }
}
