/*
 * Handles the two buttons of a dialog on the camera-connect screen. Action 0 sets
 * waitingForConnection and opens the system Wi-Fi settings for a result with request code 0. Any
 * other action reports the POWER_SCREEN step to AddCameraActivity with openReset set to true. Both
 * paths then dismiss the dialog passed in at construction.
 */
package app.addcamera;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.dialogs.SetupStep;

import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;

// action: 0 — открыть настройки Wi-Fi, иначе — перейти к сбросу камеры
public final class DialogActionListener implements View.OnClickListener {

    public final int action;
    public final CameraConnectFragment fragment;
    public final AlertDialog dialog;

    public DialogActionListener(CameraConnectFragment aFragment, AlertDialog aDialog, int aAction) {
        action = aAction;
        fragment = aFragment;
        dialog = aDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        CameraConnectFragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.waitingForConnection = true;
                fragment.requireActivity().startActivityForResult(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS), 0);
                dialog.dismiss();
                return;
            default:
                // Without an attached activity the step result is skipped, but the dialog is still
                // dismissed.
                if (fragment.activity != null) {
                    Bundle bundle = new Bundle();
                    int requestCode = AddCameraActivity.requestCode;
                    bundle.putBoolean("openReset", true);
                    fragment.activity.onStepResult(SetupStep.POWER_SCREEN, bundle);
                }
                dialog.dismiss();
                return;
        }
    }
}
