/*
 * Click handler for a delete-device dialog in CameraSettingsMenuFragment. It asks the mobile
 * service to delete the camera by its devcode and then closes the dialog.
 */
package app.camera.settings;

import android.app.AlertDialog;
import android.view.View;

import devices.DeviceDeleteCallback;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;

public final class DeleteDeviceClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final CameraSettingsMenuFragment parentCallback;

    public DeleteDeviceClickListener(CameraSettingsMenuFragment parentCallback, AlertDialog alertDialog) {
        this.parentCallback = parentCallback;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        MobileRetrofitService.getInstance().deleteDevice(this.parentCallback.cameraInfo.getDevcode(), new DeviceDeleteCallback(29, this));
        // The dialog closes as soon as the request is issued, without waiting for
        // DeviceDeleteCallback.
        this.dialog.dismiss();
    }
}
