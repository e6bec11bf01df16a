package app.camera.settings;

import android.app.AlertDialog;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import binder.MapHandle;
import binder.ParcelUtil;
import compat.PermissionHelper;
import n7.MultiTypeHelper;
import mapdelegate.MapFragmentHolder;
import maplisteners.LocationRequestCallback;
import remote.RemoteExceptionWrapper;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.camera.settings.CameraAddLocationActivity;
import tasks.ActivityCallback;

/**
 * Once both location permissions are granted, sets up the map. If any is denied, shows a dialog
 * that either opens the location settings or closes the activity.
 */
public final class LocationPermissionListener implements MultiplePermissionsListener {
    public final CameraAddLocationActivity activity;
    public final MultiTypeHelper presenter;

    public LocationPermissionListener(CameraAddLocationActivity activity, MultiTypeHelper presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
    }

    @Override

    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {

            // Returns early only when both fine and coarse checks fail, so either one is enough to
            // continue.
            if (PermissionHelper.checkPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") != 0 && PermissionHelper.checkPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                return;
            }

            MultiTypeHelper presenter = this.presenter;
            MapHandle mapHandle = (MapFragmentHolder) presenter.secondary;
            // Raw binder transactions on the map delegate
            try {
                // Writes 1 as the argument of transaction 22 on the map delegate. A
                // RemoteException is rethrown unchecked, so setup stops there.
                Parcel parcel = mapHandle.obtainParcel();
                int marker = ParcelUtil.marker;
                parcel.writeInt(1);
                mapHandle.transact(parcel, 22);
            } catch (RemoteException e) {
                throw new RemoteExceptionWrapper(e, 1);
            }
            presenter.getUiSettings().enableZoomControls();
            presenter.getUiSettings().enableMyLocationButton();
            int defaultFlag = CameraAddLocationActivity.DEFAULT_FLAG;
            // The idle listener has to be in place before the location request, so that each stop
            // of the camera can geocode the centre.
            presenter.setOnIdleListener(new LocationUpdateCallback(this.activity, presenter));

            ActivityCallback activityCallback = new ActivityCallback(6, this.activity);

            try {
                LocationRequestCallback locationCallback = new LocationRequestCallback(presenter, activityCallback);
                Parcel parcel = mapHandle.obtainParcel();
                // The callback binder is passed in transaction 97. A failure is rethrown just like
                // the first transaction.
                ParcelUtil.writeBinder(parcel, locationCallback);
                mapHandle.transact(parcel, 97);
            } catch (RemoteException e) {
                throw new RemoteExceptionWrapper(e, 1);
            }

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
