/*
 * One interface exposing the device link, tracker, Android context, view theme and device state.
 */
package app.device;

import android.content.Context;

import tracking.Tracker;

import views.ViewTheme;

public interface AppComponents {
    DeviceLink deviceLink();
    Tracker tracker();
    Context context();
    ViewTheme viewTheme();
    DeviceState deviceState();
}
