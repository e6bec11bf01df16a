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
// staged (left-out twin app.alerts.AlertAdapter2):
/*
import app.alerts.AlertAdapter2;
import app.alerts.AlertViewHolder2;
*/
// staged (left-out twin app.alarms.CamerasFragment): import app.callbacks.ActivityCallback;
// staged (scheduler screen SettingsSchedulerActivity, absent from the first commit):
/*
import app.camera.settings.CameraViewHolder;
import app.camera.settings.SelectionAdapter;
*/
import app.login.LoginFragment2;
// staged (left-out twin app.timepicker.TimePickerDialogFragment):
/*
import app.timepicker.DateModel;
import app.timepicker.TimePickerDialogFragment;
*/
import app.ui.dialogs.SerialCheckCallback;
import app.ui.dialogs.SetupStep;
import app.device.Dispatcher;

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
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

// staged (media3 PlayerControlView's settings menu):
/*
import z1.L_2;
import z1.W_2;
*/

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
                // staged (media3 PlayerControlView's settings menu):
                /*
                PlayerControlView playerControlView = (PlayerControlView) target;
                // Flips R0 and mirrors the new state onto both optional buttons E and F. True
                // shows M0 with O0, false shows N0 with P0, so both buttons always show the same
                // pair.
                boolean newState = !playerControlView.R0;
                if (playerControlView.R0 != newState) {
                    playerControlView.R0 = newState;
                    String string = playerControlView.P0;
                    Drawable drawable = playerControlView.N0;
                    String string2 = playerControlView.O0;
                    Drawable drawable2 = playerControlView.M0;
                    ImageView imageView = playerControlView.E;
                    if (imageView != null) {
                        if (newState) {
                            imageView.setImageDrawable(drawable2);
                            imageView.setContentDescription(string2);
                        } else {
                            imageView.setImageDrawable(drawable);
                            imageView.setContentDescription(string);
                        }
                    }
                    ImageView imageView2 = playerControlView.F;
                    if (imageView2 != null) {
                        if (newState) {
                            imageView2.setImageDrawable(drawable2);
                            imageView2.setContentDescription(string2);
                        } else {
                            imageView2.setImageDrawable(drawable);
                            imageView2.setContentDescription(string);
                        }
                    }
                }
                */
                return;
            }
            case 1: {
                // staged (media3 PlayerControlView's settings menu):
                /*
                TrackOptionAdapter tAdapter = (TrackOptionAdapter) target;
                L_2 player = tAdapter.playerView.Q0_3;
                // With no player, or when the m(29) check fails, the click does nothing and popup
                // r stays open.
                if (player == null || !((I4.B0_2) player).m(29)) return;
                PlayerControlView playerControlView = tAdapter.playerView;
                L_2 currentPlayer = playerControlView.Q0_3;
                U1.j_2 trackParams = (U1.j_2) ((H1.C_2) currentPlayer).R();
                trackParams.getClass();
                // New parameters are built from the current ones and applied through c0. Only
                // after that are slot 1 of m.e relabelled and the popup closed.
                U1.i builder = new U1.i(trackParams);
                builder.b(1);
                builder.i(1, false);
                W_2 newParams = builder.a();
                ((H1.C_2) currentPlayer).c0(newParams);
                String trackSelectionOptionLabel = playerControlView.getResources().getString(2131952231);
                playerControlView.m.e[1] = trackSelectionOptionLabel;
                playerControlView.r.dismiss();
                */
                return;
            }
            case 2: {
                // staged (media3 PlayerControlView's settings menu):
                /*
                PlayerControlView playerControlView;
                TrackDialog tDialog = (TrackDialog) target;
                // Rows 0 and 1 open the n or p sub-menu anchored at G. Any other row only closes
                // popup r. getClass() throws NullPointerException if G is null, before any popup
                // is shown.
                int n = tDialog.b();
                if (n == 0) {
                    View anchor = tDialog.playerView.G;
                    anchor.getClass();
                    PlayerControlView playerControlView2 = tDialog.playerView;
                    playerControlView2.d(playerControlView2.n, anchor);
                } else if (n == 1) {
                    View anchor = tDialog.playerView.G;
                    anchor.getClass();
                    playerControlView = tDialog.playerView;
                    playerControlView.d(playerControlView.p, anchor);
                } else {
                    tDialog.playerView.r.dismiss();
                }
                */
                return;
            }
            case 3: {
                // staged (media3 PlayerControlView's settings menu):
                /*
                TrackOptionAdapter tAdapter = (TrackOptionAdapter) target;
                L_2 player = tAdapter.playerView.Q0_3;
                // Same guard as kind 1: without a player or a passing m(29) check the popup stays
                // open.
                if (player == null || !((I4.B0_2) player).m(29)) {
                    return;
                }
                PlayerControlView playerControlView3 = tAdapter.playerView;
                L_2 currentPlayer = playerControlView3.Q0_3;
                U1.j_2 trackParams = (U1.j_2) ((H1.C_2) currentPlayer).R();
                trackParams.getClass();
                U1.i builder = new U1.i(trackParams);
                builder.b(3);
                builder.d();
                builder.f();
                builder.h();
                W_2 newParams = builder.a();
                ((H1.C_2) currentPlayer).c0(newParams);
                playerControlView3.r.dismiss();
                */
                return;
            }
            case 4: {
                // staged (media3 PlayerControlView's settings menu):
                /*
                SlidingPanel slidingPanel = (SlidingPanel) target;
                // reset runs before either animator starts. A click from a view with neither id
                // only resets the panel.
                slidingPanel.reset();
                if (view.getId() == 2131362396) {
                    slidingPanel.showAnimator.start();
                } else if (view.getId() == 2131362395) {
                    slidingPanel.hideAnimator.start();
                }
                */
                return;
            }
            case 5: {
                // staged (left-out twin app.timepicker.TimePickerDialogFragment):
                /*
                TimePickerDialogFragment fragment = (TimePickerDialogFragment) target;
                DateModel startData = fragment.selectedTime;
                // A missing selection ends in an exception rather than an empty or default result.
                if (startData == null) {
                    A9.i.l("startData");
                    throw null;
                }
                long timestamp = startData.timestamp;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                Long timestampLong = timestamp;
                // The listener for "selected_time_result" must read "timestamp" as a long.
                l9.i pair = new l9.i("timestamp", timestampLong);
                l9.i[] pairs = new l9.i[]{pair};
                Bundle bundle = u4.f_2.h(pairs);
                fragmentManager.Q(bundle, "selected_time_result");
                fragment.dismiss();
                fragment.dismiss();
                */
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
                int n = AddCameraActivity.defaultStep;
                AddCameraActivity cameraActivity = (AddCameraActivity) target;
                cameraActivity.showExitDialog();
                return;
            }
            case 9: {
                // staged (left-out twin app.addcamera.ConnectMethodFragment):
                /*
                ConnectMethodFragment connectFragment = (ConnectMethodFragment) target;
                AddCameraActivity cameraActivity = connectFragment.activity;
                // Each setup-mode fragment advances to one fixed next step. When the fragment has
                // no activity, the click is ignored.
                if (cameraActivity != null) {
                    SetupStep setupStep = SetupStep.ETHERNET_CONNECT;
                    cameraActivity.onStepResult(setupStep, null);
                }
                */
                return;
            }
            case 10: {
                // staged (left-out twin app.addcamera.WifiModeFragment):
                /*
                WifiModeFragment wFragment = (WifiModeFragment) target;
                AddCameraActivity cameraActivity = wFragment.activity;
                if (cameraActivity != null) {
                    SetupStep setupStep = SetupStep.POWER_SCREEN;
                    cameraActivity.onStepResult(setupStep, null);
                }
                */
                return;
            }
            case 11: {
                // staged (left-out twin app.addcamera.EthernetModeFragment):
                /*
                EthernetModeFragment eFragment = (EthernetModeFragment) target;
                AddCameraActivity cameraActivity = eFragment.activity;
                if (cameraActivity != null) {
                    SetupStep setupStep = SetupStep.SAME_ROUTER;
                    cameraActivity.onStepResult(setupStep, null);
                }
                */
                return;
            }
            case 12: {
                // staged (scheduler screen SettingsSchedulerActivity, absent from the first commit):
                /*
                CameraViewHolder holder = (CameraViewHolder) target;
                int pos = holder.b();
                Object obj = holder.detailsView.target;
                SettingsSchedulerActivity schedulerActivity = (SettingsSchedulerActivity) obj;
                SelectionAdapter adapter = schedulerActivity.dayAdapter;
                adapter.selectedIndex = pos;
                adapter.notifySelectionChanged();
                // itemAdapter is offset by one from dayAdapter: selecting day 0 selects item 1.
                schedulerActivity.itemAdapter.setSelectedPosition(pos + 1);
                */
                return;
            }
            case 13: {
                int visibility = SettingsMotionAreaActivity.DEFAULT_VALUE;
                ((RelativeLayout) target).setVisibility(View.GONE);
                return;
            }
            case 14: {
                // staged (time table screen TimeTableActivity, absent from the first commit):
                /*
                TimeTableActivity activity = (TimeTableActivity) target;
                // The flag is toggled, and daysLayout is visible exactly when the new value is
                // true.
                boolean flag = activity.modified;
                activity.modified = !flag;
                View layout = activity.daysLayout;
                int visibility = (!flag) ? View.VISIBLE : View.GONE;
                layout.setVisibility(visibility);
                */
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
                        Dispatcher.getInstance().getClass();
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
                Dispatcher.getInstance().getClass();
                return;
            }
            case 18: {
                // staged (material date picker):
                /*
                com.google.android.material.datepicker.l_2 pickerLayout = (com.google.android.material.datepicker.l_2) target;
                pickerLayout.e();
                */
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
                // staged (left-out twin app.alarms.CamerasFragment):
                /*
                ActivityCallback callback = (ActivityCallback) target;
                // A null callback makes the click a no-op.
                if (callback != null) {
                    I4.B_2.v().getClass();
                    CamerasFragment fragment4 = (CamerasFragment) callback.fragment;
                    CamerasFragment.openCameraSettings(fragment4);
                }
                */
                return;
            }
            case 22: {
                // staged (left-out twin app.alerts.AlertAdapter2):
                /*
                AlertViewHolder2 vHolder2 = (AlertViewHolder2) target;
                AlertAdapter2 aAdapter = vHolder2.adapter;
                List alertsList = aAdapter.alerts;
                int itemPosition = vHolder2.b();
                Object alertObj = alertsList.get(itemPosition);

                Alert alert = (Alert) alertObj;
                CompoundButton cBox = vHolder2.checkBox;
                // The checkbox state is read before it is flipped: a checked row is removed from
                // both lists and unchecked, an unchecked one is added and checked.
                boolean state = cBox.isChecked();
                ArrayList selectedAlerts = aAdapter.selectedAlerts;
                ArrayList selectedIds = aAdapter.selectedIds;
                if (state) {
                    selectedAlerts.remove(alert);
                    int currentPosition = vHolder2.b();
                    // Integer.valueOf makes this List.remove(Object), removing the stored position
                    // by value rather than the element at that index.
                    selectedIds.remove(Integer.valueOf(currentPosition));
                    cBox.setChecked(false);
                } else {
                    selectedAlerts.add(alert);
                    int currentPosition = vHolder2.b();
                    selectedIds.add(Integer.valueOf(currentPosition));
                    cBox.setChecked(true);
                }
                */
                return;
            }
            case 23: {
                // staged (material TextInputLayout end icons):
                /*
                n5.d_2 cField = (n5.d_2) target;
                EditText editText = cField.i;
                // Without an EditText nothing happens. Otherwise the text is cleared, then q()
                // runs.
                if (editText != null) {
                    Editable clearable = editText.getText();
                    if (clearable != null) {
                        clearable.clear();
                    }
                    cField.q();
                }
                */
                return;
            }
            case 24: {
                // staged (material TextInputLayout end icons):
                /*
                n5.i aField = (n5.i) target;
                aField.u();
                */
                return;
            }

            default:
                // staged (material TextInputLayout end icons):
                /*
                n5.s_2 toggle = (n5.s_2) target;
                EditText pView = toggle.f;
                if (pView != null) {
                    // The selection end is saved because swapping the transformation method can
                    // move the cursor. It is put back only when non-negative, and -1 means no
                    // selection.
                    int selectionEnd = pView.getSelectionEnd();
                    EditText editText = toggle.f;
                    // Masked text becomes plain; anything else, including no method, becomes
                    // masked.
                    if (editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggle.f.setTransformationMethod(null);
                    } else {
                        PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                        toggle.f.setTransformationMethod(method);
                    }
                    if (selectionEnd >= 0) {
                        toggle.f.setSelection(selectionEnd);
                    }
                    toggle.q();
                }
                */
        }
    }
}
