/*
 * Serves several click targets with one class, choosing the behaviour by mode and casting the
 * Object fields to the types that mode expects. In mode 1 the target is a CameraCheckCallback. Its
 * fragment and QR data go to MainProfileFragment.openAddCamera together with the model name and
 * Ethernet flag, and then the dialog is dismissed. The second constructor sets mode 2, where the
 * fields hold a GroupViewHolder, a CamerasOnMapHolder and a PublicCamera, and a click opens that
 * camera in the map activity unless the flag is true.
 */
package app.alarms;

import android.app.AlertDialog;
import android.view.View;

import app.alerts.GroupViewHolder;
import app.camera.settings.CamerasOnMapHolder;
import app.ui.profile.CameraCheckCallback;
import app.ui.profile.MainProfileFragment;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.PublicCamera;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final boolean hasEthernet;
    /**
     * A String model name from the first constructor, a CamerasOnMapHolder from the second.
     */
    public final Object name;
    /**
     * An AlertDialog from the first constructor, a PublicCamera from the second.
     */
    public final Object dialog;

    public DialogClickListener(MobileRetrofitService.OnMobileRestHandler.OnStringCallback onStringCallback, String str, boolean z, AlertDialog alertDialog, int i2) {
        this.mode = i2;
        this.target = onStringCallback;
        this.name = str;
        this.hasEthernet = z;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects a CameraInfoCallback as target; mode 1 expects a
                // CameraCheckCallback.
                // staged (left-out twin app.alarms.CamerasFragment):
                /*
                CameraInfoCallback cameraInfoCallback = (CameraInfoCallback) this.target;
                CamerasFragment.openAddCamera(cameraInfoCallback.fragment, cameraInfoCallback.data, (String) this.name, this.hasEthernet);
                ((AlertDialog) this.dialog).dismiss();
                */
                break;
            case 1:
                // The casts throw ClassCastException if mode 1 was given a target of another type.
                CameraCheckCallback cameraModelCallback = (CameraCheckCallback) this.target;
                MainProfileFragment.openAddCamera(cameraModelCallback.fragment, cameraModelCallback.qrData, (String) this.name, this.hasEthernet);
                ((AlertDialog) this.dialog).dismiss();
                break;
            default:
                // When the flag is true, the click does nothing.
                if (!this.hasEthernet) {
                    GroupViewHolder groupViewHolder = (GroupViewHolder) this.target;
                    groupViewHolder.getBindingAdapterPosition();
                    CamerasOnMapHolder camerasOnMapHolder = (CamerasOnMapHolder) this.name;
                    CamerasOnMapActivity camerasOnMapActivity = camerasOnMapHolder.activity;
                    // selectedCamera is set first because openCamera is passed that same field.
                    camerasOnMapActivity.selectedCamera = (PublicCamera) this.dialog;
                    CamerasOnMapActivity.openCamera(camerasOnMapActivity, camerasOnMapActivity.selectedCamera);
                    break;
                }
                break;
        }
    }

    public DialogClickListener(GroupViewHolder groupViewHolder, boolean z, CamerasOnMapHolder camerasOnMapHolder, PublicCamera publicCamera) {
        this.mode = 2;
        this.target = groupViewHolder;
        this.hasEthernet = z;
        this.name = camerasOnMapHolder;
        this.dialog = publicCamera;
    }
}
