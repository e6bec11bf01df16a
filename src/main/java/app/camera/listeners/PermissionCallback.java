/*
 * Runs a download or date picker once a runtime permission request, made through the Dexter
 * library, is granted. The type field chooses how the untyped target is cast, and the optional
 * alert chooses the action. The rationale and denial callbacks do nothing.
 */
package app.camera.listeners;

import app.alarms.EventsFragment;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

public final class PermissionCallback implements PermissionListener {

    /**
     * Type 0 means target is a CameraActivity, and any other value means an EventsFragment; a
     * mismatched pair fails with ClassCastException in onPermissionGranted.
     */
    public final int type;
    public final Object target;
    public final Alert alert;

    public PermissionCallback(Object target, Alert alert, int type) {
        this.type = type;
        this.target = target;
        this.alert = alert;
    }

    private void handleActivityDenied(PermissionDeniedResponse response) {}

    private void handleFragmentDenied(PermissionDeniedResponse response) {}

    private void handleActivityRationale(PermissionRequest request, PermissionToken token) {}

    private void handleFragmentRationale(PermissionRequest request, PermissionToken token) {}

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // No rationale is shown.
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        // Nothing happens on denial.
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        var alert = this.alert;
        switch (type) {
            case 0: {
                CameraActivity activity = (CameraActivity) target;
                // With no alert the camera screen opens the date-time picker; with an alert it
                // downloads that alert. The fragment branch always downloads and passes the alert
                // even when it is null.
                if (alert == null) {
                    activity.showDateTimePicker();
                } else {
                    activity.downloadAlert(alert);
                }
                break;
            }
            default: {
                EventsFragment fEvents = (EventsFragment) target;
                fEvents.downloadAlert(alert);
                break;
            }
        }
    }
}
