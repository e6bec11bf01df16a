/*
 * Handles a click that needs storage access. From API 30 on it binds the camera to the player
 * straight away. Below that it asks for WRITE_EXTERNAL_STORAGE through Dexter and combines two
 * listeners: PermissionResponseHandler mode 2 gets this click listener for the granted case, and
 * PermissionDeniedListener gets the activity and a message string for a refusal.
 */
package app.camera.listeners;

import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.CompositePermissionListener;

import app.ui.dialogs.PermissionResponseHandler;
import app.ui.overlay.PermissionDeniedListener;

import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public StoragePermissionClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CameraActivity ctx = this.activity;
        // The storage permission is only requested below API 30
        if (Build.VERSION.SDK_INT >= 30) {
            CameraActivity.bindCameraToPlayer(ctx);
        } else {
            PermissionResponseHandler grantedHandler = new PermissionResponseHandler(2, this);
            String message = ctx.getString(2131952080);
            // The application context is used for the check, so the request is not tied to this
            // activity instance; the results still reach ctx through the listeners.
            Dexter.withContext(SYTATORApplication.appContext)
                    .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(new CompositePermissionListener(
                            grantedHandler,
                            new PermissionDeniedListener(ctx, message, null)
                    ))
                    .check();
        }
    }
}
