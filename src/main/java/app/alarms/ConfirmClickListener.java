package app.alarms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

// staged (left-out twin app.alarms.CamerasFragment): import app.alerts.CameraListAdapter;
import app.calendar.CalendarController;
import app.device.Dispatcher;
import ru.sytator.mobile.sytator.ui.main.CamerasRepository;
import ru.sytator.mobile.sytator.ui.main.ActiveDaysManager;
import ru.sytator.mobile.sytator.ui.main.EventsManager;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

/**
 * Kind 1 applies a zone from the events screen, and kind 2 calls a method found by name. (Kind 0,
 * from the cameras screen, is the decompiled twin of MainCamerasFragment's own dialog and is
 * staged.)
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final int kind;
    public final View checkBox;
    public final String value;
    /**
     * For kind 1, handler holds the confirmation dialog and target the fragment. For kind 2
     * they cache the resolved Method and its Context.
     */
    public Object handler;
    public Object target;

    public ConfirmClickListener(Fragment fragment, String value, CheckBox checkBox,
                                AlertDialog alert, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.value = value;
        this.checkBox = checkBox;
        this.handler = alert;
    }

    /**
     * Kind 2 starts with handler and target null. They are resolved on the first click and reused
     * afterwards.
     */
    public ConfirmClickListener(View checkBox, String handler) {
        this.kind = 2; // обработчик resolve
        this.checkBox = checkBox;
        this.value = handler;
    }

    @Override
    public final void onClick(View view) {
        var value1 = value;
        var checkBox = this.checkBox;
        switch (kind) {
            case 2: {
                if (handler == null) {
                    Context context = checkBox.getContext();
                    // Walks from the view's context down through ContextWrapper base contexts,
                    // skipping restricted ones. getMethod only finds public methods, including
                    // inherited ones, taking a single View parameter.
                    while (context != null) {
                        try {
                            if (!context.isRestricted()) {
                                Method method = context.getClass().getMethod(value1, View.class);
                                if (method != null) {
                                    handler = method;
                                    target = context;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException ignored) {
                            // Failed to find method, keep searching up the hierarchy.
                        }

                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            // Can't search up the hierarchy, null out so we fail.
                            context = null;
                        }
                    }

                    // Running out of contexts without a match throws, naming the method and, if
                    // the view has one, its resource entry name.
                    if (handler == null) {
                        final int resolvedId = checkBox.getId();
                        final String idText = resolvedId == View.NO_ID ? "" : " with id '"
                                + checkBox.getContext().getResources().getResourceEntryName(
                                resolvedId) + "'";
                        throw new IllegalStateException("Could not find method " + value1
                                                                + "(View) in a parent or ancestor Context for android:onClick "
                                                                + "attribute defined on view " + checkBox.getClass() + idText);
                    }
                }

                // Any exception thrown by the handler itself surfaces wrapped in
                // IllegalStateException.
                try {
                    ((Method) handler).invoke((Context) target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(
                            "Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(
                            "Could not execute method for android:onClick", e);
                }
                break;
            }
            case 1: {
                EventsFragment fragment = (EventsFragment) target;
                var value = this.value;
                PreferencesController appPrefs = fragment.store;
                // The events zone is always saved. The checkbox only adds the cameras-wide zone
                // and the per-camera zones.
                appPrefs.preferences.edit().putString("for_all_events_list", value).commit();
                boolean checked = ((CheckBox) checkBox).isChecked();
                if (checked) {
                    appPrefs.preferences.edit().putString("for_all_cameras", value).commit();
                    if (fragment.cameras != null && !fragment.cameras.isEmpty()) {
                        for (CameraInfo camera : fragment.cameras) {
                            String devcode = camera.getDevcode();
                            appPrefs.saveTimeZoneIdForCamera(devcode, value);
                        }
                    } else {
                        // An empty camera list shows a message but still goes on to invalidate
                        // caches below.
                        fragment.showMessage(fragment.resString(R.string.no_cameras));
                    }
                    CamerasRepository.getInstance().resetCashTime();
                    // staged (the left-out twin app.alarms.CameraAlarmsRepository's holder): l9.m_2 lazy = CameraAlarmsRepository.lazyInstance;
                    ActiveDaysManager.Companion.getInstance().resetCacheTime();
                }
                // staged (the left-out twin app.alarms.ArchiveAlertsRepository's fetch time, inlined; EventsManager.resetCacheTime is it):
                /*
                ArchiveAlertsRepository repository = ArchiveAlertsRepository.getInstance();
                // The last fetch time is set 17,000 ms before now. For example, now = 1,000,000
                // stores 983,000.
                long time = System.currentTimeMillis() - 17000L;
                repository.prefs.preferences.edit().putLong("last_time_for_get_alerts", time).commit();
                */
                EventsManager.getInstance().resetCacheTime();
                fragment.refresh();
                CalendarController controller = fragment.calendar;
                if (controller != null) {
                    controller.update();
                }
                Dispatcher.getInstance();
                ((AlertDialog) handler).dismiss();
                break;
            }
            default: {
                // staged (left-out twin app.alarms.CamerasFragment):
                /*
                // Per-camera zones are written only for cameras in the adapter's filteredItems,
                // that is, those the current filter shows.
                CamerasFragment fragment = (CamerasFragment) target;
                boolean checked = ((CheckBox) checkBox).isChecked();
                var value = this.value;
                AppPrefs appPrefs = fragment.prefs;
                appPrefs.preferences.edit().putString("for_all_cameras", value).commit();
                CameraListAdapter adapter = fragment.cameraAdapter;
                if (adapter != null && adapter.filteredItems != null
                        && !adapter.filteredItems.isEmpty()) {
                    for (CameraInfo camera : fragment.cameraAdapter.filteredItems) {
                        appPrefs.setTimeZoneId(camera.getDevcode(), value);
                    }
                } else {
                    fragment.showMessage(fragment.getStringSafe(R.string.no_cameras));
                }
                // The checkbox extends the zone to the events list and rewinds the alert fetch
                // time by the same 17 seconds.
                if (checked) {
                    appPrefs.preferences.edit().putString("for_all_events_list", value).commit();
                    ArchiveAlertsRepository repository = ArchiveAlertsRepository.getInstance();
                    long time = System.currentTimeMillis() - 17000L;
                    repository.prefs.preferences.edit().putLong("last_time_for_get_alerts", time).commit();
                }
                CameraListLoader.getInstance().invalidate();
                l9.m_2 lazy = CameraAlarmsRepository.lazyInstance;
                android.support.v4.media.session.b_2.F().f();
                fragment.refreshCameras();
                Dispatcher.getInstance();
                ((AlertDialog) handler).dismiss();
                */
                break;
            }
        }
    }
}
