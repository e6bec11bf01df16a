package app.ui.dialogs;

// staged (the wizard's left-out twin app.addcamera.CameraModelFragment):
/*
import actions.DialogActionListener;
*/

import app.device.Dispatcher;

// staged (the left-out twin app.camera.settings.SettingsCameraWifiFragment):
/*
import app.camera.settings.SettingsCameraWifiFragment;
*/

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.camera.listeners.StoragePermissionClickListener;
import app.camera.listeners.ViewTouchListener;
// staged (the wizard's left-out twin app.addcamera.CameraModelFragment):
/*
import app.addcamera.CameraModelFragment;
*/

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.addcamera.CameraAddActivityQR;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * Dexter single-permission listener whose behaviour depends on handlerId; target must be the type
 * the matching case casts to, or the cast throws ClassCastException.
 */
public final class PermissionResponseHandler implements PermissionListener {
    public final int handlerId;
    public final Object target;

    public PermissionResponseHandler(int i, Object obj) {
        this.handlerId = i;
        this.target = obj;
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        // Any id other than 0 to 3 falls to the default branch and treats target as a
        // SettingsCameraWifiFragment.
        switch (this.handlerId) {
            case 0:
                AddCameraFragment addCameraFragment = (AddCameraFragment) this.target;
                Activity activity = addCameraFragment.getActivity();
                // Starting an activity from a fragment whose host is finishing or destroyed can
                // fail, so the scanner is only launched while the host is alive.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    // Request code 101 must match the check in AddCameraFragment.onActivityResult,
                    // which forwards the scan result.
                    addCameraFragment.startActivityForResult(new Intent(activity, (Class<?>) CameraAddActivityQR.class), 101);
                }

                return;
            // staged (add-camera wizard, role of the left-out twin app.addcamera.CameraModelFragment):
            /*
            case 1:
                boolean isLocationEnabled;
                // LocationManager.isLocationEnabled exists from API 28; older releases read the
                // secure location_mode setting, where 0 means off.
                if (Build.VERSION.SDK_INT >= 28) {
                    isLocationEnabled = ((LocationManager) SYTATORApplication.appContext.getSystemService("location")).isLocationEnabled();
                } else {
                    isLocationEnabled = Settings.Secure.getInt(SYTATORApplication.appContext.getContentResolver(), "location_mode", 0) != 0;
                }
                CameraModelFragment cameraModelFragment = (CameraModelFragment) this.target;
                // Wi-Fi setup continues only with location on; otherwise a dialog is shown and the
                // step is not reported.
                if (!isLocationEnabled) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(cameraModelFragment.requireActivity(), R.style.remove_button_style);
                    View view = View.inflate(cameraModelFragment.requireActivity(), 2131558531, null);
                    builder.setCustomTitle(view);
                    Dialog dialog = builder.create();
                    ((TextView) view.findViewById(2131362340)).setOnClickListener(new DialogActionListener(cameraModelFragment, 5, dialog));
                    dialog.show();
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isWifi", true);
                    Dispatcher.getInstance();
                    AddCameraActivity addCameraActivity = cameraModelFragment.activity;
                    // The host activity field may be null, in which case the step result is
                    // dropped silently.
                    if (addCameraActivity != null) {
                        addCameraActivity.onStepResult(AddCameraStep.MODEL_INFO, bundle);
                        return;
                    }
                    return;
                }
            */
            case 2:
                Dispatcher.getInstance();
                CameraActivity.bindCameraToPlayer(((StoragePermissionClickListener) this.target).activity);
                return;
            case 3:
                CameraActivity cameraActivity = (CameraActivity) this.target;
                // The flag is set before the touch listener is attached, so touches already see it
                // as on.
                cameraActivity.isRadioOn = true;
                cameraActivity.playbackIcon.setOnTouchListener(new ViewTouchListener(0, cameraActivity));
                return;
            default:
                // staged (the left-out twin app.camera.settings.SettingsCameraWifiFragment):
                /*
                SettingsCameraWifiFragment.handlePermissionGranted((SettingsCameraWifiFragment) this.target);
                */
                return;
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // No case acts on rationale; the request is continued so the system prompt is shown.
        permissionToken.continuePermissionRequest();
        int i = this.handlerId;
        switch (i) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:

        }
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        int i = this.handlerId;
        switch (i) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                // Only the storage request reports a denial to the user; other ids ignore it.
                CameraActivity cameraActivity = ((StoragePermissionClickListener) this.target).activity;
                cameraActivity.showToast(cameraActivity.getString(R.string.dialog_need_sd_permission));
                break;
            case 3:
                break;
            default:
                break;
        }
    }
}
