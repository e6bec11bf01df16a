/*
 * Handles the two buttons on the model screen, chosen by the action number given at construction.
 * Action 0 reports the model step to the host activity with isWifi set to false. Any other value
 * first asks for fine location and leaves the next move to the permission listeners.
 */
package app.addcamera;

import app.device.Dispatcher;

import android.os.Bundle;
import android.view.View;

import app.ui.dialogs.AddCameraStep;
import app.ui.dialogs.PermissionResponseHandler;
import app.ui.overlay.PermissionDeniedListener;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.CompositePermissionListener;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;

public final class ModelInfoClickListener implements View.OnClickListener {

    public final int action;
    public final CameraModelFragment fragment;

    public ModelInfoClickListener(CameraModelFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CameraModelFragment fragment = this.fragment;
        switch (action) {
            case 0:
                Bundle args = new Bundle();
                // isWifi false tells the activity that the Ethernet route was picked.
                args.putBoolean("isWifi", false);
                Dispatcher.getInstance();
                AddCameraActivity activity = fragment.activity;
                if (activity != null) {
                    // Without a host activity set, the click does nothing.
                    activity.onStepResult(AddCameraStep.MODEL_INFO, args);
                }
                break;
            default:
                // The composite forwards the result to both listeners: PermissionResponseHandler
                // with action 1 and the fragment, and PermissionDeniedListener with the context
                // and the no-network explanation text.
                CompositePermissionListener listener = new CompositePermissionListener(
                        new PermissionResponseHandler(1, fragment),
                        new PermissionDeniedListener(
                                fragment.getContext(),
                                fragment.getString(R.string.permission_fine_location_no_network),
                                null
                        )
                );
                // The check runs on the application context, so it does not depend on the fragment
                // still being attached.
                Dexter.withContext(SYTATORApplication.instance)
                        .withPermission("android.permission.ACCESS_FINE_LOCATION")
                        .withListener(listener)
                        .check();
                break;
        }
    }
}
