/*
 * Handles a confirmation button in a dialog tied to the camera settings fragment; the constructor
 * used, told apart only by argument order, sets the type. Type 0 first submits a pending action
 * carrying the fragment's current stream type to the camera list loader. Both types then dismiss
 * the dialog and reopen the camera screen.
 */
package app.camera.settings;

import android.app.AlertDialog;
import android.view.View;

import app.alarms.CameraListLoader;
import app.tasks.PendingAction;

public final class ConfirmDialogClickListener implements View.OnClickListener {

    public final int type;
    public final CameraSettingsFragment fragment;
    public final AlertDialog dialog;

    public ConfirmDialogClickListener(CameraSettingsFragment fragment, AlertDialog dialog) {
        type = 0;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public ConfirmDialogClickListener(AlertDialog dialog, CameraSettingsFragment fragment) {
        type = 1;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                int streamType = fragment.currentStreamType;
                final CameraListLoader loader = CameraListLoader.getInstance();
                loader.submit(new PendingAction(fragment, streamType, 10));
                dialog.dismiss();
                fragment.launchCameraActivity();
                return;
            default:
                dialog.dismiss();
                fragment.launchCameraActivity();
        }
    }
}
