/*
 * Click handler for the CameraStorageFragment buttons. Action 0 sends the formatSdCard command and
 * any other action sends cloudSyncSdCard, both through sendCommand.
 */
package app.camera.settings;

import android.view.View;

public final class SdCardActionListener implements View.OnClickListener {
    public final int action;
    public final CameraStorageFragment fragment;

    public SdCardActionListener(CameraStorageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                this.fragment.sendCommand("formatSdCard");
                return;
            default:
                this.fragment.sendCommand("cloudSyncSdCard");
                return;
        }
    }
}
