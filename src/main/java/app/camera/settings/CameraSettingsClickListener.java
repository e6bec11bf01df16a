/*
 * Handles the two tappable items of the camera settings screen, chosen by the type given at
 * construction: 0 opens a dialog to rename the camera, and any other value opens the location
 * screen. Both paths first stop demo accounts with a message. They then run the fragment's edit
 * permission check, which shows its own read-only message when it refuses, so a refused click does
 * nothing further.
 */
package app.camera.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.datepicker.DialogDismissListener;
import app.device.Dispatcher;
import app.ui.clicks.ConfirmNameClickListener;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.ui.camera.settings.CameraAddLocationActivity;

public final class CameraSettingsClickListener implements View.OnClickListener {

    public final int type;
    public final CameraSettingsFragment fragment;

    public CameraSettingsClickListener(CameraSettingsFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                {
                    // Demo mode returns before the permission check, so a demo user sees only the
                    // demo message.
                    if (MobileRetrofitService.getInstance().isDemo()) {
                        this.fragment.showMessage(
                                this.fragment.getStringRes(R.string.demo_functions_not_supported));
                        return;
                    } else if (this.fragment.checkEditPermission()) {
                        final AlertDialog.Builder dialogBuilder =
                                new AlertDialog.Builder(this.fragment.requireActivity(), R.style.BaseDialogTheme);
                        // The toolbar is passed only so the layout params resolve. Because
                        // attachToRoot is false, the view goes into the dialog and not into the
                        // toolbar.
                        final View bottomSheet =
                                this.fragment.getLayoutInflater().inflate(
                                        R.layout.custom_dialog_edit_camera_name,
                                        this.fragment.requireView().findViewById(R.id.toolbar),
                                        false);
                        dialogBuilder.setView(bottomSheet);
                        final AlertDialog dialog = dialogBuilder.create();
                        EditText cameraNameView = bottomSheet.findViewById(R.id.camera_name_edit);
                        String cameraName = this.fragment.cameraInfo.name;
                        cameraNameView.setText(cameraName == null ? "" : cameraName);
                        TextView btnNo = bottomSheet.findViewById(R.id.btnNo);
                        btnNo.setOnClickListener(new DialogDismissListener(dialog, 3));
                        TextView btnYes = bottomSheet.findViewById(R.id.btnYes);
                        // The confirm button gets the edit field, the fragment, the dialog and the
                        // button itself, while the cancel button needs only the dialog.
                        btnYes.setOnClickListener(new ConfirmNameClickListener(cameraNameView, this.fragment, dialog, btnYes, 1));
                        dialog.show();
                    }
                    break;
                }
            default:
                {
                    if (MobileRetrofitService.getInstance().isDemo()) {
                        this.fragment.showMessage(
                                this.fragment.getStringRes(R.string.demo_functions_not_supported));
                        return;
                    } else if (this.fragment.checkEditPermission()) {
                        final Intent intent =
                                new Intent(fragment.getActivity(), CameraAddLocationActivity.class);
                        // The location screen receives the same CameraInfo parcel, under the
                        // camera_info key, that this fragment was started with.
                        intent.putExtra("camera_info", this.fragment.cameraInfo);
                        this.fragment.startActivity(intent);
                        Dispatcher.getInstance();
                    }
                    break;
                }
        }
    }
}
