package app.addcamera;

import sheets.CamerasSheetBase;
import app.alarms.CameraPickCallback;
// staged (the left-out roles above):
/*
import app.alarms.CamerasFragment;
import app.alarms.CamerasHolder;
import app.alarms.EventsFragment;
import app.alerts.AlertAdapter2;
import app.alerts.AlertViewHolder;
import app.alerts.AlertViewHolder2;
import app.alerts.BookmarkCallback;
*/
import app.alerts.CameraPickHolder;
import app.alerts.CameraViewHolder;
// staged (the left-out roles above):
/*
import app.alerts.MultiHolder;
import app.camera.ImagePagerAdapter;
import app.camera.settings.ScheduleItem;
import app.camera.settings.ScheduleItemHolder;
import app.common.ActivityCallback;
*/
import app.device.Dispatcher;
// staged (the left-out roles above):
/*
import app.info.DeviceInfoScreen;
import app.prefs.AppPrefs;
import g.A_2;
import l5.j_2;
*/

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.os.BundleKt;

import kotlin.Pair;

// staged (the left-out roles above):
/*
import androidx.fragment.app.y_2;
*/

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
// staged (scheduler screens):
/*
import ru.sytator.mobile.sytator.ui.camera.settings.SettingsSchedulerActivity;
import ru.sytator.mobile.sytator.ui.camera.settings.TimeTableActivity;
*/
import ru.sytator.mobile.sytator.utils.adapters.OnCamerasClickListener;

/**
 * One click listener shared by many screens; the action code picks the branch and fixes what owner
 * and payload must be, so a mismatched pair fails with a ClassCastException on click.
 */
public final class MultiClickListener implements View.OnClickListener {

    public final int action;

    public final Object owner;
    public final Object payload;

    public MultiClickListener(Object owner, int action, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Every branch returns or falls to the end; action codes other than 0 to 7 go to the
        // default branch.
        switch (this.action) {
            // staged (add-camera wizard, role of the left-out twin app.addcamera.CameraNameFragment):
            /*
            case 0: {
                CameraNameFragment cameraNameFragment = (CameraNameFragment) this.owner;
                cameraNameFragment.getClass();
                String cameraName = ((EditText) this.payload).getText().toString();
                // An empty name sends no request and gives no feedback; the button is normally
                // disabled in that case by InputWatcher.
                if (!cameraName.isEmpty()) {
                    // The timezone goes with the rename request and falls back to Europe/Moscow
                    // when no preference is stored.
                    String timezone = AppPrefs.getInstance().preferences.getString("timezone_id", "Europe/Moscow");
                    MobileRetrofitService.getInstance().editDeviceName(cameraNameFragment.devcode, cameraName, timezone, new AddCameraCallback(cameraNameFragment));
                }
                return;
            }
            */
            // staged (add-camera wizard, role of the left-out twin app.camera.ImagePagerAdapter):
            /*
            case 1: {
                ImagePagerAdapter.copyPasswordAndOpenWifi((y_2) this.owner, (String) this.payload);
                // The dialog is dismissed after the copy, and only when one is held.
                A_2 dialog = ImagePagerAdapter.dialogHolder;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            */
            // staged (scheduler screens, absent from this version):
            /*
            case 2: {
                ScheduleItemHolder scheduleItemHolder = (ScheduleItemHolder) this.owner;
                scheduleItemHolder.resetState();
                SettingsSchedulerActivity settingsSchedulerActivity = (SettingsSchedulerActivity) scheduleItemHolder.callback.target;
                ArrayList<ScheduleItem> arrayList = settingsSchedulerActivity.items;
                ScheduleItem scheduleItem = (ScheduleItem) this.payload;
                // indexOf gives -1 when the item is no longer in the list, and that -1 is still
                // passed on as the position.
                int itemIndex = arrayList.indexOf(scheduleItem);
                Intent intent = new Intent(settingsSchedulerActivity, TimeTableActivity.class);
                intent.putExtra("item", scheduleItem);
                intent.putExtra("position", itemIndex);
                // Request code 4321 is how the scheduler screen recognises the result from
                // TimeTableActivity.
                settingsSchedulerActivity.startActivityForResult(intent, 4321);
                return;
            }
            */
            // staged (copy a UID on the device info screen app.info.DeviceInfoScreen, which is absent and nothing opens):
            /*
            case 3: {
                DeviceInfoScreen deviceInfoScreen = (DeviceInfoScreen) this.owner;
                deviceInfoScreen.getClass();
                String string = ((TextView) this.payload).getText().toString();
                ((ClipboardManager) view.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("UID", string));
                deviceInfoScreen.showToast(deviceInfoScreen.loadString(R.string.ipc_user_code_copied));
                return;
            }
            */
            // staged (alert bookmark, role of the left-out twin app.alerts.AlertAdapter):
            /*
            case 4: {
                AlertViewHolder alertViewHolder = (AlertViewHolder) this.owner;
                // The action panel is hidden before the demo check, so it closes even when
                // bookmarking is refused.
                alertViewHolder.actionPanel.setVisibility(8);
                if (MobileRetrofitService.getInstance().isDemo()) {
                    Context application = SYTATORApplication.appContext;
                    Toast.makeText(application, application.getString(R.string.auth_demo_mode_only_view), 0).show();
                    return;
                } else {
                    Dispatcher.getInstance().getClass();
                    Alert alert = (Alert) this.payload;
                    // Alert times are in milliseconds and the bookmark call takes whole seconds;
                    // for example a start of 1500 ms and an end of 4999 ms give start 1 and
                    // duration 3.
                    long millisPerSecond = 1000;
                    long startTime = alert.getStartTime() / millisPerSecond;
                    String devcode = alert.getDevcode();
                    String string2 = Long.toString(startTime);
                    String string3 = Long.toString((alert.getEndTime() - alert.getStartTime()) / millisPerSecond);
                    // The name uses the adapter's time zone, so it matches the time shown in the
                    // list rather than the device zone.
                    Calendar calendar = Calendar.getInstance(alertViewHolder.adapter.timeZone);
                    calendar.setTimeInMillis(alert.getStartTime());
                    Date time = calendar.getTime();
                    // Bookmark names look like the camera name, an underscore, then day, month
                    // name, hour and minute in the default locale.
                    DateFormat dateFormatDateTimeInstance = new SimpleDateFormat("d-MMMM_HH-mm", Locale.getDefault());
                    MobileRetrofitService.getInstance().addAlertToBookmark(devcode, string2, string3, alert.getCameraName() + "_" + dateFormatDateTimeInstance.format(time), new BookmarkCallback(alert));
                    return;
                }
            }
            */
            case 5: {
                CameraViewHolder cameraViewHolder = (CameraViewHolder) this.owner;
                OnCamerasClickListener activityCallback = cameraViewHolder.presenter;
                if (activityCallback != null) {
                    CameraInfo cameraInfo = (CameraInfo) this.payload;
                    if (cameraInfo != null) {
                        Dispatcher.getInstance().getClass();
                        activityCallback.onClick(cameraInfo);
                        // staged (the left-out twin app.alarms.CamerasFragment; MainCamerasFragment's onClick does this):
                        /*
                        CamerasFragment camerasFragment = (CamerasFragment) activityCallback.target;
                        camerasFragment.resetSearch();
                        Intent intent2 = new Intent(camerasFragment.getContext(), CameraActivity.class);
                        intent2.putExtra("camera_info", cameraInfo);
                        camerasFragment.startActivity(intent2);
                        */
                        return;
                    }
                    return;
                }
                return;
            }
            // staged (events list, role of the left-out twin app.alerts.AlertAdapter2):
            /*
            case 6: {
                int position = ((AlertViewHolder2) this.owner).b();
                EventsFragment eventsFragment = ((CamerasHolder) this.payload).cameras;
                AlertAdapter2 alertAdapter2 = eventsFragment.adapter;
                // The position from the holder can be -1 or past the end after the list changes,
                // so it is range checked before use.
                if (position > -1 ? position < alertAdapter2.alerts.size() : false) {
                    Alert item = (Alert) alertAdapter2.alerts.get(position);
                    if (item != null) {
                        AlertAdapter2 alertAdapter22 = eventsFragment.adapter;
                        Alert item2 = (position > -1 && position < alertAdapter22.alerts.size()) ? (Alert) alertAdapter22.alerts.get(position) : null;
                        long startTime2 = item2.getStartTime();
                        long endTime = item2.getEndTime() - startTime2;
                        MultiHolder multiHolder = eventsFragment.settings.getHolder();
                        // The alert is marked read and saved before the camera screen opens, so it
                        // stays read even when the camera is not found.
                        item2.setRead(true);
                        ((io.realm.s_2) ((ActivityCallback) multiHolder.callback).target).M(item2);
                        multiHolder.commitTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "events");
                        bundle.putLong("startOf", startTime2);
                        bundle.putLong("duration", endTime);
                        Intent intent3 = new Intent(eventsFragment.getContext(), CameraActivity.class);
                        intent3.putExtras(bundle);
                        String devcode2 = item2.getDevcode();
                        boolean found = false;
                        // The loop does not stop at the first match, so when two cameras share a
                        // devcode the last one wins.
                        for (CameraInfo cameraInfo2 : (List<CameraInfo>) eventsFragment.cameras) {
                            if (cameraInfo2.getDevcode().equals(devcode2)) {
                                intent3.putExtra("camera_info", cameraInfo2);
                                found = true;
                            }
                        }
                        // No matching camera in the current list is taken as alerts from another
                        // session; a flag is stored and a message shown instead of opening the
                        // camera.
                        if (found) {
                            eventsFragment.startActivity(intent3);
                            return;
                        }
                        eventsFragment.store.preferences.edit().putBoolean("previous_user_is_not_logged_out", true).commit();
                        eventsFragment.showMessage(eventsFragment.resString(R.string.user_from_another_session));
                        return;
                    }
                    return;
                }
                return;
            }
            */
            case 7: {
                // Picking a camera only does something when a listener is set; the camera goes
                // back to the parent under the result key multi_view_cameras_result.
                CameraPickCallback pickCallback = ((CameraPickHolder) this.owner).listener;
                if (pickCallback != null) {
                    CameraInfo cameraInfo3 = (CameraInfo) this.payload;
                    CamerasSheetBase archiveDialogFragment = (CamerasSheetBase) pickCallback.target;
                    archiveDialogFragment.getParentFragmentManager().setFragmentResult("multi_view_cameras_result", BundleKt.bundleOf(new Pair("key_camera", cameraInfo3)));
                    archiveDialogFragment.dismiss();
                    return;
                }
                return;
            }
            // staged (the Material Snackbar action, a library's role):
            /*
            default: {
                // Default branch: the wrapped listener runs first, then the owner is told with the
                // argument 1.
                j_2 listenerHost = (j_2) this.owner;
                listenerHost.getClass();
                ((View.OnClickListener) this.payload).onClick(view);
                listenerHost.a(1);
                return;
            }
            */
        }
    }
}
