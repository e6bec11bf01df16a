/*
 * Receives the outcome of the camera rename request for a CameraNameFragment. On SUCCESS it moves
 * the fragment's AddCameraActivity to the finish step, but only if the fragment's activity field
 * was set. Any other state shows an error dialog with a custom title layout, which is skipped when
 * the fragment no longer has an activity attached.
 */
package app.addcamera;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.ui.dialogs.AddCameraStep;
import app.ui.dialogs.DialogButtonListener;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;

/**
 * Handles the result of renaming the newly added camera.
 */
public final class AddCameraCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {

    public final CameraNameFragment fragment;

    public AddCameraCallback(CameraNameFragment cameraNameFragment) {
        this.fragment = cameraNameFragment;
    }

    @Override
    public final void onCallback(RestState state, String message) {
        RestState constant = RestState.SUCCESS;
        CameraNameFragment cameraNameFragment = this.fragment;
        if (state == constant) {
            AddCameraActivity addCameraActivity = cameraNameFragment.activity;
            // With no host activity recorded, a success is dropped without any feedback.
            if (addCameraActivity != null) {
                addCameraActivity.onStepResult(AddCameraStep.FINISH_SCREEN, null);
                return;
            }
            return;
        }
        cameraNameFragment.getClass();
        // No dialog is shown when the fragment is detached by the time the reply comes.
        if (cameraNameFragment.getActivity() == null) {
            return;
        }
        // requireActivity is reached only after the null check above, so it does not throw here.
        AlertDialog.Builder builder = new AlertDialog.Builder(cameraNameFragment.requireActivity(), R.style.AlertDialog);
        View dialogView = View.inflate(cameraNameFragment.requireActivity(), R.layout.dialog_title, null);
        builder.setCustomTitle(dialogView);
        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.dialog_title_title);
        dialogTitle.setText(R.string.error);
        AlertDialog dialog = builder.create();
        TextView dialogOk = (TextView) dialogView.findViewById(R.id.dialog_title_ok);
        // The OK view inside the custom title gets the click handler that is bound to this dialog.
        dialogOk.setOnClickListener(new DialogButtonListener(dialog, 10));
        dialog.show();
    }
}
