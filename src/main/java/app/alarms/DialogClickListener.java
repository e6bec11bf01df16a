package app.alarms;

import android.app.AlertDialog;
import android.view.View;

// staged (map, job 47): import app.alerts.GroupViewHolder;
// staged (map, job 47): import app.camera.settings.CamerasOnMapHolder;
import app.ui.profile.CameraCheckCallback;
import app.ui.profile.MainProfileFragment;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
// staged (map, job 47): import ru.sytator.mobile.sytator.api.pojo.PublicCamera;
// staged (map, job 47): import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

/**
 * Shared click handler; mode 0 and 1 confirm adding a camera from the confirmation dialog, mode 2
 * opens a public camera on the map.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    /**
     * In mode 2 this flag gates the action: the camera is opened only when it is false.
     */
    public final boolean hasEthernet;
    /**
     * Holds the model name in modes 0 and 1 and the map holder in mode 2, so the casts depend on
     * the mode.
     */
    public final Object name;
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
                // staged (left-out twin app.alarms.CamerasFragment): CameraInfoCallback cameraInfoCallback = (CameraInfoCallback) this.target;
                // staged (left-out twin app.alarms.CamerasFragment): CamerasFragment.openAddCamera(cameraInfoCallback.fragment, cameraInfoCallback.data, (String) this.name, this.hasEthernet);
                // staged (left-out twin app.alarms.CamerasFragment): ((AlertDialog) this.dialog).dismiss();
                break;
            case 1:
                CameraCheckCallback cameraModelCallback = (CameraCheckCallback) this.target;
                MainProfileFragment.openAddCamera(cameraModelCallback.fragment, cameraModelCallback.qrData, (String) this.name, this.hasEthernet);
                ((AlertDialog) this.dialog).dismiss();
                break;
            default:
                // staged (map, job 47): if (!this.hasEthernet) {
                // staged (map, job 47): GroupViewHolder groupViewHolder = (GroupViewHolder) this.target;
                // staged (map, job 47): groupViewHolder.hide();
                // staged (map, job 47): CamerasOnMapHolder camerasOnMapHolder = (CamerasOnMapHolder) this.name;
                // staged (map, job 47): CamerasOnMapActivity camerasOnMapActivity = camerasOnMapHolder.activity;
                // staged (map, job 47): camerasOnMapActivity.selectedCamera = (PublicCamera) this.dialog;
                // staged (map, job 47): CamerasOnMapActivity.openCamera(camerasOnMapActivity, camerasOnMapActivity.selectedCamera);
                // staged (map, job 47): break;
                // staged (map, job 47): }
                break;
        }
    }

    // staged (map, job 47): /**
    // staged (map, job 47): * Map constructor; always mode 2 and stores no dialog, so the dialog field holds the camera
    // staged (map, job 47): * instead.
    // staged (map, job 47): */
    // staged (map, job 47): public DialogClickListener(GroupViewHolder groupViewHolder, boolean z, CamerasOnMapHolder camerasOnMapHolder, PublicCamera publicCamera) {
    // staged (map, job 47): this.mode = 2;
    // staged (map, job 47): this.target = groupViewHolder;
    // staged (map, job 47): this.hasEthernet = z;
    // staged (map, job 47): this.name = camerasOnMapHolder;
    // staged (map, job 47): this.dialog = publicCamera;
    // staged (map, job 47): }
}
