/*
 * Reacts to a camera connect request's result the same way as the add callback. SUCCESS switches
 * the progress dialog to "device connected / feed available", hides the spinner, reveals a third
 * view and resets the camera repository's cache time. Any other status dismisses the dialog and
 * hands the message to the fragment's message dialog.
 */
package app.ui.dialogs;

import app.device.Dispatcher;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.ui.main.CamerasRepository;

public final class CameraConnectCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {
    public final AlertDialog alertDialog;
    public final AddCameraFragment self;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final ProgressBar bar;

    public CameraConnectCallback(AddCameraFragment fragment, TextView textView1, TextView textView2, ProgressBar bar, TextView textView3, AlertDialog aDialog) {
        this.self = fragment;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.bar = bar;
        this.textView3 = textView3;
        this.alertDialog = aDialog;
    }

    @Override
    public final void onCallback(RestState status, String message) {
        // Only RestState.SUCCESS counts as success. All other states fall through to the error
        // path below.
        if (status == RestState.SUCCESS) {
            this.textView1.setText(R.string.device_connected);
            this.textView2.setText(R.string.feed_available);
            this.bar.setVisibility(View.GONE);
            this.textView3.setVisibility(View.VISIBLE);
            // Resets the repository's cache timestamp so the camera list is not served from the
            // cache as it was before this connection.
            CamerasRepository.getInstance().resetCashTime();
            Dispatcher.getInstance();
            return;
        }
        // The message is shown exactly as received. Nothing here parses it or replaces it with a
        // local string.
        this.alertDialog.dismiss();
        AddCameraFragment.showMessageDialog(this.self, message);
        Dispatcher.getInstance();
    }
}
