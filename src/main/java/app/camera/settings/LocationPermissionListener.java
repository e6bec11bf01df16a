/*
 * Reacts to the Dexter multi-permission request for location on CameraAddLocationActivity. When
 * all permissions are granted, it turns on the map's my-location layer and controls. It then
 * installs listeners so that a camera move marks the position for checking and the next idle
 * reverse-geocodes it through LocationUpdateCallback. When any permission is refused, it shows a
 * dialog whose OK button opens location settings and whose cancel button closes the activity, both
 * through LocationDialogClickListener.
 */
package app.camera.settings;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.camera.settings.CameraAddLocationActivity;

public final class LocationPermissionListener implements MultiplePermissionsListener {
    public final CameraAddLocationActivity activity;
    public final GoogleMap presenter;

    public LocationPermissionListener(CameraAddLocationActivity activity, GoogleMap presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continues the request at once, without showing a rationale of its own first.
        permissionToken.continuePermissionRequest();
    }

    @Override

    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {

            // 0 is PackageManager.PERMISSION_GRANTED. Setup runs when either fine or coarse
            // location is granted and returns silently only if both are missing, since
            // setMyLocationEnabled needs one of them.
            if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                return;
            }

            GoogleMap presenter = this.presenter;
            presenter.setMyLocationEnabled(true);
            presenter.getUiSettings().setZoomControlsEnabled(true);
            presenter.getUiSettings().setMyLocationButtonEnabled(true);
            int defaultFlag = CameraAddLocationActivity.DEFAULT_FLAG;
            // The idle listener has to be in place before the camera-move listener, so that each
            // stop of the camera can geocode the centre.
            presenter.setOnCameraIdleListener(new LocationUpdateCallback(this.activity, presenter));

            // A move of the map marks the next stop as a location to check.
            CameraAddLocationActivity activity = this.activity;
            presenter.setOnCameraMoveStartedListener(reason -> activity.locationChecked = true);

            return;
        }
        int defaultFlag = CameraAddLocationActivity.DEFAULT_FLAG;

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.OverlayTheme);
        View dialogLayout = View.inflate(this.activity, R.layout.dialog_no_location_perm, null);
        builder.setCustomTitle(dialogLayout);
        AlertDialog dialog = builder.create();
        TextView tvDialogOK = dialogLayout.findViewById(R.id.bt_dialog_ok);
        tvDialogOK.setOnClickListener(new LocationDialogClickListener(this.activity, dialog, 0));
        TextView tvDialogCancel = dialogLayout.findViewById(R.id.bt_dialog_cancel);
        tvDialogCancel.setOnClickListener(new LocationDialogClickListener(this.activity, dialog, 1));
        dialog.show();
    }

}
