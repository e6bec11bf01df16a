package app.ui.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
// staged (media3 PlayerControlView's settings menu): import androidx.media3.ui.PlayerControlView;

import java.util.ArrayList;
import java.util.List;

import app.ui.sections.SectionFragment;
import app.account.DeleteAccountCallback;
// staged (left-out twin app.addcamera.ConnectMethodFragment): import app.addcamera.ConnectMethodFragment;
// staged (left-out twin app.addcamera.EthernetModeFragment): import app.addcamera.EthernetModeFragment;
// staged (left-out twin app.addcamera.WifiModeFragment): import app.addcamera.WifiModeFragment;
import sheets.CamerasSheetBase;
// staged (left-out twin app.alarms.CamerasFragment): import app.alarms.CamerasFragment;
import app.alarms.EventsFragment;
// staged (left-out twin app.alerts.AlertAdapter2): import app.alerts.AlertAdapter2;
// staged (left-out twin app.alerts.AlertAdapter2): import app.alerts.AlertViewHolder2;
// staged (left-out twin app.alarms.CamerasFragment): import app.callbacks.ActivityCallback;
// staged (scheduler screen SettingsSchedulerActivity, absent from the first commit): import app.camera.settings.CameraViewHolder;
// staged (scheduler screen SettingsSchedulerActivity, absent from the first commit): import app.camera.settings.SelectionAdapter;
import app.login.LoginFragment2;
// staged (left-out twin app.timepicker.TimePickerDialogFragment): import app.timepicker.DateModel;
// staged (left-out twin app.timepicker.TimePickerDialogFragment): import app.timepicker.TimePickerDialogFragment;
import app.ui.dialogs.SerialCheckCallback;
import app.ui.dialogs.SetupStep;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.ConfirmLicenseActivity;
import ru.sytator.mobile.sytator.ui.addcamera.ActivitySerialAdd;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.camera.settings.SettingsMotionAreaActivity;
// staged (scheduler screen SettingsSchedulerActivity, absent from the first commit): import ru.sytator.mobile.sytator.ui.camera.settings.SettingsSchedulerActivity;
// staged (time table screen TimeTableActivity, absent from the first commit): import ru.sytator.mobile.sytator.ui.camera.settings.TimeTableActivity;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;
import ru.sytator.mobile.sytator.ui.web.WebActivity;
import ru.sytator.mobile.sytator.utils.analytics.MetricaManager;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

// staged (media3 PlayerControlView's settings menu): import z1.L_2;
// staged (media3 PlayerControlView's settings menu): import z1.W_2;

/**
 * One listener class shared by many screens. kind selects the branch and target is cast to the
 * type that branch expects, so a kind paired with the wrong target fails with ClassCastException
 * on the first click. Any kind above 24 falls through to the default branch, which expects an
 * n5.s_2.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // staged (media3 PlayerControlView's settings menu): PlayerControlView playerControlView = (PlayerControlView) target;
                // staged (media3 PlayerControlView's settings menu): // Flips R0 and mirrors the new state onto both optional buttons E and F. True
                // staged (media3 PlayerControlView's settings menu): // shows M0 with O0, false shows N0 with P0, so both buttons always show the same
                // staged (media3 PlayerControlView's settings menu): // pair.
                // staged (media3 PlayerControlView's settings menu): boolean newState = !playerControlView.R0;
                // staged (media3 PlayerControlView's settings menu): if (playerControlView.R0 != newState) {
                // staged (media3 PlayerControlView's settings menu): playerControlView.R0 = newState;
                // staged (media3 PlayerControlView's settings menu): String string = playerControlView.P0;
                // staged (media3 PlayerControlView's settings menu): Drawable drawable = playerControlView.N0;
                // staged (media3 PlayerControlView's settings menu): String string2 = playerControlView.O0;
                // staged (media3 PlayerControlView's settings menu): Drawable drawable2 = playerControlView.M0;
                // staged (media3 PlayerControlView's settings menu): ImageView imageView = playerControlView.E;
                // staged (media3 PlayerControlView's settings menu): if (imageView != null) {
                // staged (media3 PlayerControlView's settings menu): if (newState) {
                // staged (media3 PlayerControlView's settings menu): imageView.setImageDrawable(drawable2);
                // staged (media3 PlayerControlView's settings menu): imageView.setContentDescription(string2);
                // staged (media3 PlayerControlView's settings menu): } else {
                // staged (media3 PlayerControlView's settings menu): imageView.setImageDrawable(drawable);
                // staged (media3 PlayerControlView's settings menu): imageView.setContentDescription(string);
                // staged (media3 PlayerControlView's settings menu): }
                // staged (media3 PlayerControlView's settings menu): }
                // staged (media3 PlayerControlView's settings menu): ImageView imageView2 = playerControlView.F;
                // staged (media3 PlayerControlView's settings menu): if (imageView2 != null) {
                // staged (media3 PlayerControlView's settings menu): if (newState) {
                // staged (media3 PlayerControlView's settings menu): imageView2.setImageDrawable(drawable2);
                // staged (media3 PlayerControlView's settings menu): imageView2.setContentDescription(string2);
                // staged (media3 PlayerControlView's settings menu): } else {
                // staged (media3 PlayerControlView's settings menu): imageView2.setImageDrawable(drawable);
                // staged (media3 PlayerControlView's settings menu): imageView2.setContentDescription(string);
                // staged (media3 PlayerControlView's settings menu): }
                // staged (media3 PlayerControlView's settings menu): }
                // staged (media3 PlayerControlView's settings menu): }
                return;
            }
            case 1: {
                // staged (media3 PlayerControlView's settings menu): TrackOptionAdapter tAdapter = (TrackOptionAdapter) target;
                // staged (media3 PlayerControlView's settings menu): L_2 player = tAdapter.playerView.Q0_3;
                // staged (media3 PlayerControlView's settings menu): // With no player, or when the m(29) check fails, the click does nothing and popup
                // staged (media3 PlayerControlView's settings menu): // r stays open.
                // staged (media3 PlayerControlView's settings menu): if (player == null || !((I4.B0_2) player).m(29)) return;
                // staged (media3 PlayerControlView's settings menu): PlayerControlView playerControlView = tAdapter.playerView;
                // staged (media3 PlayerControlView's settings menu): L_2 currentPlayer = playerControlView.Q0_3;
                // staged (media3 PlayerControlView's settings menu): U1.j_2 trackParams = (U1.j_2) ((H1.C_2) currentPlayer).R();
                // staged (media3 PlayerControlView's settings menu): trackParams.getClass();
                // staged (media3 PlayerControlView's settings menu): // New parameters are built from the current ones and applied through c0. Only
                // staged (media3 PlayerControlView's settings menu): // after that are slot 1 of m.e relabelled and the popup closed.
                // staged (media3 PlayerControlView's settings menu): U1.i builder = new U1.i(trackParams);
                // staged (media3 PlayerControlView's settings menu): builder.b(1);
                // staged (media3 PlayerControlView's settings menu): builder.i(1, false);
                // staged (media3 PlayerControlView's settings menu): W_2 newParams = builder.a();
                // staged (media3 PlayerControlView's settings menu): ((H1.C_2) currentPlayer).c0(newParams);
                // staged (media3 PlayerControlView's settings menu): String trackSelectionOptionLabel = playerControlView.getResources().getString(2131952231);
                // staged (media3 PlayerControlView's settings menu): playerControlView.m.e[1] = trackSelectionOptionLabel;
                // staged (media3 PlayerControlView's settings menu): playerControlView.r.dismiss();
                return;
            }
            case 2: {
                // staged (media3 PlayerControlView's settings menu): PlayerControlView playerControlView;
                // staged (media3 PlayerControlView's settings menu): TrackDialog tDialog = (TrackDialog) target;
                // staged (media3 PlayerControlView's settings menu): // Rows 0 and 1 open the n or p sub-menu anchored at G. Any other row only closes
                // staged (media3 PlayerControlView's settings menu): // popup r. getClass() throws NullPointerException if G is null, before any popup
                // staged (media3 PlayerControlView's settings menu): // is shown.
                // staged (media3 PlayerControlView's settings menu): int n = tDialog.b();
                // staged (media3 PlayerControlView's settings menu): if (n == 0) {
                // staged (media3 PlayerControlView's settings menu): View anchor = tDialog.playerView.G;
                // staged (media3 PlayerControlView's settings menu): anchor.getClass();
                // staged (media3 PlayerControlView's settings menu): PlayerControlView playerControlView2 = tDialog.playerView;
                // staged (media3 PlayerControlView's settings menu): playerControlView2.d(playerControlView2.n, anchor);
                // staged (media3 PlayerControlView's settings menu): } else if (n == 1) {
                // staged (media3 PlayerControlView's settings menu): View anchor = tDialog.playerView.G;
                // staged (media3 PlayerControlView's settings menu): anchor.getClass();
                // staged (media3 PlayerControlView's settings menu): playerControlView = tDialog.playerView;
                // staged (media3 PlayerControlView's settings menu): playerControlView.d(playerControlView.p, anchor);
                // staged (media3 PlayerControlView's settings menu): } else {
                // staged (media3 PlayerControlView's settings menu): tDialog.playerView.r.dismiss();
                // staged (media3 PlayerControlView's settings menu): }
                return;
            }
            case 3: {
                // staged (media3 PlayerControlView's settings menu): TrackOptionAdapter tAdapter = (TrackOptionAdapter) target;
                // staged (media3 PlayerControlView's settings menu): L_2 player = tAdapter.playerView.Q0_3;
                // staged (media3 PlayerControlView's settings menu): // Same guard as kind 1: without a player or a passing m(29) check the popup stays
                // staged (media3 PlayerControlView's settings menu): // open.
                // staged (media3 PlayerControlView's settings menu): if (player == null || !((I4.B0_2) player).m(29)) {
                // staged (media3 PlayerControlView's settings menu): return;
                // staged (media3 PlayerControlView's settings menu): }
                // staged (media3 PlayerControlView's settings menu): PlayerControlView playerControlView3 = tAdapter.playerView;
                // staged (media3 PlayerControlView's settings menu): L_2 currentPlayer = playerControlView3.Q0_3;
                // staged (media3 PlayerControlView's settings menu): U1.j_2 trackParams = (U1.j_2) ((H1.C_2) currentPlayer).R();
                // staged (media3 PlayerControlView's settings menu): trackParams.getClass();
                // staged (media3 PlayerControlView's settings menu): U1.i builder = new U1.i(trackParams);
                // staged (media3 PlayerControlView's settings menu): builder.b(3);
                // staged (media3 PlayerControlView's settings menu): builder.d();
                // staged (media3 PlayerControlView's settings menu): builder.f();
                // staged (media3 PlayerControlView's settings menu): builder.h();
                // staged (media3 PlayerControlView's settings menu): W_2 newParams = builder.a();
                // staged (media3 PlayerControlView's settings menu): ((H1.C_2) currentPlayer).c0(newParams);
                // staged (media3 PlayerControlView's settings menu): playerControlView3.r.dismiss();
                return;
            }
            case 4: {
                // staged (media3 PlayerControlView's settings menu): SlidingPanel slidingPanel = (SlidingPanel) target;
                // staged (media3 PlayerControlView's settings menu): // reset runs before either animator starts. A click from a view with neither id
                // staged (media3 PlayerControlView's settings menu): // only resets the panel.
                // staged (media3 PlayerControlView's settings menu): slidingPanel.reset();
                // staged (media3 PlayerControlView's settings menu): if (view.getId() == 2131362396) {
                // staged (media3 PlayerControlView's settings menu): slidingPanel.showAnimator.start();
                // staged (media3 PlayerControlView's settings menu): } else if (view.getId() == 2131362395) {
                // staged (media3 PlayerControlView's settings menu): slidingPanel.hideAnimator.start();
                // staged (media3 PlayerControlView's settings menu): }
                return;
            }
            case 5: {
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): TimePickerDialogFragment fragment = (TimePickerDialogFragment) target;
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): DateModel startData = fragment.selectedTime;
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): // A missing selection ends in an exception rather than an empty or default result.
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): if (startData == null) {
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): A9.i.l("startData");
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): throw null;
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): }
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): long timestamp = startData.timestamp;
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): FragmentManager fragmentManager = fragment.getParentFragmentManager();
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): Long timestampLong = timestamp;
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): // The listener for "selected_time_result" must read "timestamp" as a long.
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): l9.i pair = new l9.i("timestamp", timestampLong);
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): l9.i[] pairs = new l9.i[]{pair};
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): Bundle bundle = u4.f_2.h(pairs);
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): fragmentManager.Q(bundle, "selected_time_result");
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): fragment.dismiss();
                // staged (left-out twin app.timepicker.TimePickerDialogFragment): fragment.dismiss();
                return;
            }
            case 6: {
                int n = ConfirmLicenseActivity.defaultValue;
                ConfirmLicenseActivity licenseActivity = (ConfirmLicenseActivity) target;
                licenseActivity.getClass();
                PreferencesController appPrefs = PreferencesController.getInstance();
                SharedPreferences sharedPrefs = appPrefs.preferences;
                // commit() writes synchronously, so the stored value is in place before the
                // activity finishes. -1 is RESULT_OK for the caller.
                SharedPreferences.Editor editor = sharedPrefs.edit().putString("license", "1.0.0");
                editor.commit();
                licenseActivity.setResult(-1, new Intent());
                licenseActivity.finish();
                return;
            }
            case 7: {
                ActivitySerialAdd activity = (ActivitySerialAdd) target;
                // Both fields are trimmed, so whitespace-only input counts as empty. That shows
                // the toast and sends no request.
                String serialNumber = activity.serialInput.getText().toString().trim();
                String regId = activity.serialNumberInput.getText().toString().trim();
                if (serialNumber.isEmpty() || regId.isEmpty()) {
                    Toast.makeText(SYTATORApplication.appContext, 2131952131, 0).show();
                    return;
                }
                SerialCheckCallback serialCheckCallback = new SerialCheckCallback(activity);
                MobileRetrofitService service = MobileRetrofitService.getInstance();
                // The check is asynchronous; SerialCheckCallback handles the reply on the
                // activity.
                service.checkCameraSerial(serialNumber, serialCheckCallback);
                return;
            }
            case 8: {
                // staged (wizard exit button: needs AddCameraActivity.defaultStep, in the other half of issue 10): int n = AddCameraActivity.defaultStep;
                // staged (wizard exit button: needs AddCameraActivity.defaultStep, in the other half of issue 10): AddCameraActivity cameraActivity = (AddCameraActivity) target;
                // staged (wizard exit button: needs AddCameraActivity.defaultStep, in the other half of issue 10): cameraActivity.showExitDialog();
                return;
            }
            case 9: {
                // staged (left-out twin app.addcamera.ConnectMethodFragment): ConnectMethodFragment connectFragment = (ConnectMethodFragment) target;
                // staged (left-out twin app.addcamera.ConnectMethodFragment): AddCameraActivity cameraActivity = connectFragment.activity;
                // staged (left-out twin app.addcamera.ConnectMethodFragment): // Each setup-mode fragment advances to one fixed next step. When the fragment has
                // staged (left-out twin app.addcamera.ConnectMethodFragment): // no activity, the click is ignored.
                // staged (left-out twin app.addcamera.ConnectMethodFragment): if (cameraActivity != null) {
                // staged (left-out twin app.addcamera.ConnectMethodFragment): SetupStep setupStep = SetupStep.ETHERNET_CONNECT;
                // staged (left-out twin app.addcamera.ConnectMethodFragment): cameraActivity.onStepResult(setupStep, null);
                // staged (left-out twin app.addcamera.ConnectMethodFragment): }
                return;
            }
            case 10: {
                // staged (left-out twin app.addcamera.WifiModeFragment): WifiModeFragment wFragment = (WifiModeFragment) target;
                // staged (left-out twin app.addcamera.WifiModeFragment): AddCameraActivity cameraActivity = wFragment.activity;
                // staged (left-out twin app.addcamera.WifiModeFragment): if (cameraActivity != null) {
                // staged (left-out twin app.addcamera.WifiModeFragment): SetupStep setupStep = SetupStep.POWER_SCREEN;
                // staged (left-out twin app.addcamera.WifiModeFragment): cameraActivity.onStepResult(setupStep, null);
                // staged (left-out twin app.addcamera.WifiModeFragment): }
                return;
            }
            case 11: {
                // staged (left-out twin app.addcamera.EthernetModeFragment): EthernetModeFragment eFragment = (EthernetModeFragment) target;
                // staged (left-out twin app.addcamera.EthernetModeFragment): AddCameraActivity cameraActivity = eFragment.activity;
                // staged (left-out twin app.addcamera.EthernetModeFragment): if (cameraActivity != null) {
                // staged (left-out twin app.addcamera.EthernetModeFragment): SetupStep setupStep = SetupStep.SAME_ROUTER;
                // staged (left-out twin app.addcamera.EthernetModeFragment): cameraActivity.onStepResult(setupStep, null);
                // staged (left-out twin app.addcamera.EthernetModeFragment): }
                return;
            }
            case 12: {
                // staged (scheduler screen SettingsSchedulerActivity, absent from the first commit): CameraViewHolder holder = (CameraViewHolder) target;
                // staged (scheduler screen SettingsSchedulerActivity, absent from the first commit): int pos = holder.b();
                // staged (scheduler screen SettingsSchedulerActivity, absent from the first commit): Object obj = holder.detailsView.target;
                // staged (scheduler screen SettingsSchedulerActivity, absent from the first commit): SettingsSchedulerActivity schedulerActivity = (SettingsSchedulerActivity) obj;
                // staged (scheduler screen SettingsSchedulerActivity, absent from the first commit): SelectionAdapter adapter = schedulerActivity.dayAdapter;
                // staged (scheduler screen SettingsSchedulerActivity, absent from the first commit): adapter.selectedIndex = pos;
                // staged (scheduler screen SettingsSchedulerActivity, absent from the first commit): adapter.notifySelectionChanged();
                // staged (scheduler screen SettingsSchedulerActivity, absent from the first commit): // itemAdapter is offset by one from dayAdapter: selecting day 0 selects item 1.
                // staged (scheduler screen SettingsSchedulerActivity, absent from the first commit): schedulerActivity.itemAdapter.setSelectedPosition(pos + 1);
                return;
            }
            case 13: {
                int visibility = SettingsMotionAreaActivity.DEFAULT_VALUE;
                ((RelativeLayout) target).setVisibility(View.GONE);
                return;
            }
            case 14: {
                // staged (time table screen TimeTableActivity, absent from the first commit): TimeTableActivity activity = (TimeTableActivity) target;
                // staged (time table screen TimeTableActivity, absent from the first commit): // The flag is toggled, and daysLayout is visible exactly when the new value is
                // staged (time table screen TimeTableActivity, absent from the first commit): // true.
                // staged (time table screen TimeTableActivity, absent from the first commit): boolean flag = activity.modified;
                // staged (time table screen TimeTableActivity, absent from the first commit): activity.modified = !flag;
                // staged (time table screen TimeTableActivity, absent from the first commit): View layout = activity.daysLayout;
                // staged (time table screen TimeTableActivity, absent from the first commit): int visibility = (!flag) ? View.VISIBLE : View.GONE;
                // staged (time table screen TimeTableActivity, absent from the first commit): layout.setVisibility(visibility);
                return;
            }
            case 15: {
                int position = MainActivity.DEFAULT_POSITION;
                MainActivity mActivity = (MainActivity) target;
                // On the root screen (one back-stack entry, toolbar image present), back in a
                // session where isDemo() is true logs out and schedules a restart instead of
                // navigating.
                if (mActivity.getSupportFragmentManager().getBackStackEntryCount() == 1 && mActivity.toolbarImage != null) {
                    MobileRetrofitService service = MobileRetrofitService.getInstance();
                    boolean noDemo = service.isDemo();
                    if (noDemo) {
                        MetricaManager.getInstance().getClass();
                        Context ctx = SYTATORApplication.appContext;
                        LoginActivity.logout(ctx);
                        LoginActivity.scheduleRestart(ctx);
                        return;
                    }
                }
                Fragment fragment = mActivity.currentFragment;
                boolean flag2 = fragment instanceof EventsFragment;
                // When EventsFragment has hidden its toolbar, the first back press only brings it
                // back.
                if (flag2) {
                    EventsFragment eFragment = (EventsFragment) fragment;
                    if (eFragment.toolbarHidden) {
                        eFragment.toggleToolbar();
                        return;
                    }
                }
                mActivity.onBackPressed();
                return;
            }
            case 16:  {
                CamerasSheetBase dialog = (CamerasSheetBase) target;
                FragmentManager parent = dialog.getParentFragmentManager();
                Pair res = new Pair("key_close", Boolean.TRUE);
                Pair[] resultPairs = new Pair[]{res};
                // The result is posted before dismiss so the parent's "multi_view_cameras_result"
                // listener sees key_close.
                Bundle resultBundle = BundleKt.bundleOf(resultPairs);
                parent.setFragmentResult("multi_view_cameras_result", resultBundle);
                dialog.dismiss();
                return;
            }
            case 17:  {
                LoginFragment2 fragment2 = (LoginFragment2) target;
                // The auth type is cleared and the session logged out before the choice screen is
                // shown again.
                fragment2.authType = "";
                LoginActivity.logout(SYTATORApplication.appContext);
                fragment2.showAuthChoice();
                MetricaManager.getInstance().getClass();
                return;
            }
            case 18: {
                // staged (material date picker): com.google.android.material.datepicker.l_2 pickerLayout = (com.google.android.material.datepicker.l_2) target;
                // staged (material date picker): pickerLayout.e();
                throw null;
            }
            case 19: {
                SectionFragment fragment = (SectionFragment) target;
                fragment.getClass();
                MobileRetrofitService service = MobileRetrofitService.getInstance();
                // Demo sessions only get a toast. Otherwise the optional progress view is shown
                // and the account check request is sent.
                if (service.isDemo()) {
                    Context ctx = fragment.getContext();
                    Toast.makeText(ctx, 2131952125, Toast.LENGTH_SHORT).show();
                } else {
                    View pBar = fragment.progressView;
                    if (pBar != null) {
                        pBar.setVisibility(0);
                    }
                    MobileRetrofitService mobileService = MobileRetrofitService.getInstance();
                    DeleteAccountCallback callback = new DeleteAccountCallback(fragment, 0);
                    mobileService.checkBeforeDeleteAccount(callback);
                }
                return;
            }
            case 20: {
                int defaultFlag = WebActivity.defaultFlag;
                ((WebActivity) target).onBackPressed();
                return;
            }
            case 21: {
                // staged (left-out twin app.alarms.CamerasFragment): ActivityCallback callback = (ActivityCallback) target;
                // staged (left-out twin app.alarms.CamerasFragment): // A null callback makes the click a no-op.
                // staged (left-out twin app.alarms.CamerasFragment): if (callback != null) {
                // staged (left-out twin app.alarms.CamerasFragment): MetricaManager.getInstance().getClass();
                // staged (left-out twin app.alarms.CamerasFragment): CamerasFragment fragment4 = (CamerasFragment) callback.fragment;
                // staged (left-out twin app.alarms.CamerasFragment): CamerasFragment.openCameraSettings(fragment4);
                // staged (left-out twin app.alarms.CamerasFragment): }
                return;
            }
            case 22: {
                // staged (left-out twin app.alerts.AlertAdapter2): AlertViewHolder2 vHolder2 = (AlertViewHolder2) target;
                // staged (left-out twin app.alerts.AlertAdapter2): AlertAdapter2 aAdapter = vHolder2.adapter;
                // staged (left-out twin app.alerts.AlertAdapter2): List alertsList = aAdapter.alerts;
                // staged (left-out twin app.alerts.AlertAdapter2): int itemPosition = vHolder2.b();
                // staged (left-out twin app.alerts.AlertAdapter2): Object alertObj = alertsList.get(itemPosition);

                // staged (left-out twin app.alerts.AlertAdapter2): Alert alert = (Alert) alertObj;
                // staged (left-out twin app.alerts.AlertAdapter2): CompoundButton cBox = vHolder2.checkBox;
                // staged (left-out twin app.alerts.AlertAdapter2): // The checkbox state is read before it is flipped: a checked row is removed from
                // staged (left-out twin app.alerts.AlertAdapter2): // both lists and unchecked, an unchecked one is added and checked.
                // staged (left-out twin app.alerts.AlertAdapter2): boolean state = cBox.isChecked();
                // staged (left-out twin app.alerts.AlertAdapter2): ArrayList selectedAlerts = aAdapter.selectedAlerts;
                // staged (left-out twin app.alerts.AlertAdapter2): ArrayList selectedIds = aAdapter.selectedIds;
                // staged (left-out twin app.alerts.AlertAdapter2): if (state) {
                // staged (left-out twin app.alerts.AlertAdapter2): selectedAlerts.remove(alert);
                // staged (left-out twin app.alerts.AlertAdapter2): int currentPosition = vHolder2.b();
                // staged (left-out twin app.alerts.AlertAdapter2): // Integer.valueOf makes this List.remove(Object), removing the stored position
                // staged (left-out twin app.alerts.AlertAdapter2): // by value rather than the element at that index.
                // staged (left-out twin app.alerts.AlertAdapter2): selectedIds.remove(Integer.valueOf(currentPosition));
                // staged (left-out twin app.alerts.AlertAdapter2): cBox.setChecked(false);
                // staged (left-out twin app.alerts.AlertAdapter2): } else {
                // staged (left-out twin app.alerts.AlertAdapter2): selectedAlerts.add(alert);
                // staged (left-out twin app.alerts.AlertAdapter2): int currentPosition = vHolder2.b();
                // staged (left-out twin app.alerts.AlertAdapter2): selectedIds.add(Integer.valueOf(currentPosition));
                // staged (left-out twin app.alerts.AlertAdapter2): cBox.setChecked(true);
                // staged (left-out twin app.alerts.AlertAdapter2): }
                return;
            }
            case 23: {
                // staged (material TextInputLayout end icons): n5.d_2 cField = (n5.d_2) target;
                // staged (material TextInputLayout end icons): EditText editText = cField.i;
                // staged (material TextInputLayout end icons): // Without an EditText nothing happens. Otherwise the text is cleared, then q()
                // staged (material TextInputLayout end icons): // runs.
                // staged (material TextInputLayout end icons): if (editText != null) {
                // staged (material TextInputLayout end icons): Editable clearable = editText.getText();
                // staged (material TextInputLayout end icons): if (clearable != null) {
                // staged (material TextInputLayout end icons): clearable.clear();
                // staged (material TextInputLayout end icons): }
                // staged (material TextInputLayout end icons): cField.q();
                // staged (material TextInputLayout end icons): }
                return;
            }
            case 24: {
                // staged (material TextInputLayout end icons): n5.i aField = (n5.i) target;
                // staged (material TextInputLayout end icons): aField.u();
                return;
            }

            default:
                // staged (material TextInputLayout end icons): n5.s_2 toggle = (n5.s_2) target;
                // staged (material TextInputLayout end icons): EditText pView = toggle.f;
                // staged (material TextInputLayout end icons): if (pView != null) {
                // staged (material TextInputLayout end icons): // The selection end is saved because swapping the transformation method can
                // staged (material TextInputLayout end icons): // move the cursor. It is put back only when non-negative, and -1 means no
                // staged (material TextInputLayout end icons): // selection.
                // staged (material TextInputLayout end icons): int selectionEnd = pView.getSelectionEnd();
                // staged (material TextInputLayout end icons): EditText editText = toggle.f;
                // staged (material TextInputLayout end icons): // Masked text becomes plain; anything else, including no method, becomes
                // staged (material TextInputLayout end icons): // masked.
                // staged (material TextInputLayout end icons): if (editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                // staged (material TextInputLayout end icons): toggle.f.setTransformationMethod(null);
                // staged (material TextInputLayout end icons): } else {
                // staged (material TextInputLayout end icons): PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                // staged (material TextInputLayout end icons): toggle.f.setTransformationMethod(method);
                // staged (material TextInputLayout end icons): }
                // staged (material TextInputLayout end icons): if (selectionEnd >= 0) {
                // staged (material TextInputLayout end icons): toggle.f.setSelection(selectionEnd);
                // staged (material TextInputLayout end icons): }
                // staged (material TextInputLayout end icons): toggle.q();
                // staged (material TextInputLayout end icons): }
        }
    }
}
