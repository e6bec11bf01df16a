/*
 * Applies the server's answer to a cloud-sync toggle on CameraStorageFragment. It always hides the
 * progress bar, and only on success stores the requested state and repaints the sync status.
 */
package app.camera.settings;

import android.view.View;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;

public final class CloudSyncStateCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {
    /**
     * The requested state, which is adopted only once the server reports success.
     */
    public final boolean bool;

    public final CameraStorageFragment cameraStorageFragment;

    public CloudSyncStateCallback(CameraStorageFragment cameraStorageFragment, boolean enabled) {
        this.cameraStorageFragment = cameraStorageFragment;
        this.bool = enabled;
    }

    @Override
    public final void onCallback(RestState state, String str) {
        CameraStorageFragment cameraStorageFragment = this.cameraStorageFragment;
        View view = cameraStorageFragment.progressBar;
        if (view != null) {
            // 8 is View.GONE, so the bar is hidden whatever the outcome.
            view.setVisibility(8);
        }

        switch (state) {
            case SUCCESS:
                boolean enabled = this.bool;
                cameraStorageFragment.cloudSyncEnabled = enabled;
                CameraStorageFragment.updateSyncStatus(cameraStorageFragment);
                return;
            // On failure cloudSyncEnabled keeps its previous value, so the status shown does not
            // change.
            default:
                return;
        }
    }
}
