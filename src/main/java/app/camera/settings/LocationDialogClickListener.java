/*
 * Handles dialog buttons on CameraAddLocationActivity, choosing the behaviour by the action code
 * given at construction. Action 1 closes the dialog and the activity, and action 0 opens the
 * system location-source settings. Any other code sends the chosen coordinates, address and flag
 * to the server, with CameraLocationCallback reporting the result.
 */
package app.camera.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.ui.camera.settings.CameraAddLocationActivity;

public final class LocationDialogClickListener implements View.OnClickListener {
    public final int action;

    public final AlertDialog dialog;
    public final CameraAddLocationActivity activity;

    public LocationDialogClickListener(CameraAddLocationActivity activity, AlertDialog alertDialog, int click) {
        this.action = click;
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        CameraAddLocationActivity activity = this.activity;
        switch (this.action) {

            case 1:
                dialog.dismiss();
                activity.finish();
                return;
            case 0:
                activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                dialog.dismiss();
                return;
            default:
                int defaultFlag = CameraAddLocationActivity.DEFAULT_FLAG;
                HashMap<String, String> params = new HashMap<>();
                params.put("devcode", activity.cameraInfo.getDevcode());
                // LocationUpdateCallback writes these coordinate and address fields after a
                // successful geocode.
                params.put("latitude", String.valueOf(activity.latitude));
                params.put("longitude", String.valueOf(activity.longitude));
                params.put("address", activity.address);
                // The flag is "1" when mapReady is true, which SwitchCheckListener kind 0 sets
                // from its switch, and "0" otherwise.
                params.put("flag", activity.mapReady ? "1" : "0");

                MobileRetrofitService service = MobileRetrofitService.getInstance();
                CameraLocationCallback callback = new CameraLocationCallback(activity);
                service.editDeviceCoordinates(params, callback);

                dialog.dismiss();
                return;
        }
    }
}
