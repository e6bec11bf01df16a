/*
 * Handles the confirm button of the ONVIF input dialog. The four fields are read and checked, then
 * joined as URL path segments after the service host to form the request address. A progress
 * dialog is shown before MobileRetrofitService sends the request. CameraConnectCallback receives
 * that dialog's title, message, progress bar and OK button so it can report the outcome in place.
 * The input dialog is dismissed last, and only once the request has started; after a validation
 * failure it stays open for correction.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import ru.sytator.mobile.sytator.ClientBuildConfig;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class OnvifCameraAddClickListener implements View.OnClickListener {
    public final EditText hostInput;
    public final EditText portInput;
    public final EditText loginInput;
    public final EditText passwordInput;
    public final AddCameraFragment fragment;
    public final AlertDialog inputDialog;

    public OnvifCameraAddClickListener(AddCameraFragment addCameraFragment, EditText editText, EditText editText2, EditText editText3, EditText editText4, AlertDialog alertDialog) {
        this.fragment = addCameraFragment;
        this.hostInput = editText;
        this.portInput = editText2;
        this.loginInput = editText3;
        this.passwordInput = editText4;
        this.inputDialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String host = this.hostInput.getText().toString();
        String port = this.portInput.getText().toString();
        String login = this.loginInput.getText().toString();
        String password = this.passwordInput.getText().toString();
        // A single toast covers any empty field; nothing is trimmed, so input made only of spaces
        // counts as filled.
        if (host.isEmpty() || port.isEmpty() || login.isEmpty() || password.isEmpty()) {
            Toast.makeText(SYTATORApplication.appContext, R.string.fill_all_fields, 0).show();
            return;
        }

        Locale locale = Locale.getDefault();
        // Segments are URL-encoded, so a '/' or '?' inside a value stays within its own path
        // segment.
        final String url = ClientBuildConfig.SERVICE_HOST + "v1/camera/ptz_to_rtsp/" + Uri.encode(host) + "/" + Uri.encode(port) + "/" + Uri.encode(login) + "/" + Uri.encode(password);
        final AddCameraFragment addCameraFragment = this.fragment;

        AlertDialog.Builder builder = new AlertDialog.Builder(addCameraFragment.requireActivity(), R.style.remove_button_style);

        final View customDialog = View.inflate(addCameraFragment.requireActivity(), R.layout.dialog_progress_custom, null);

        builder.setCustomTitle(customDialog);
        // The dialog is created before the OK listener is attached, so the listener can hold this
        // exact instance.
        AlertDialog progressDialog = builder.create();
        final TextView title = (TextView) customDialog.findViewById(R.id.ifLabel);
        final TextView dialogMessage = (TextView) customDialog.findViewById(R.id.messageLabel);
        final ProgressBar progressView = (ProgressBar) customDialog.findViewById(R.id.progressView);
        final TextView ok = (TextView) customDialog.findViewById(R.id.okButton);
        ok.setOnClickListener(new DialogClickListener(progressDialog, 6));

        // The dialog is shown before the call, so the progress bar is visible while the request
        // runs and the callback updates views that are already on screen.
        progressDialog.show();

        MobileRetrofitService.getInstance().addOnvifCamera(url, new CameraConnectCallback(addCameraFragment, title, dialogMessage, progressView, ok, progressDialog));

        // The input dialog closes only after the progress dialog has appeared, so one dialog
        // replaces the other.
        this.inputDialog.dismiss();
    }
}
