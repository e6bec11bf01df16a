/*
 * Handles the confirm button of the RTSP input dialog. All five fields must be non-empty. Login
 * and password are then URL-encoded into the userinfo part of an rtsp address, while host, port
 * and path are used exactly as typed. As in the ONVIF flow, a progress dialog from
 * dialog_progress_custom is shown, MobileRetrofitService.addRtspCamera sends the address, and
 * CameraAddCallback updates that dialog's title, message, progress bar and OK button when the
 * answer arrives.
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

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class RtspCameraAddClickListener implements View.OnClickListener {
    public final EditText hostInput;
    public final EditText portInput;
    public final EditText loginInput;
    public final EditText passwordInput;
    public final EditText pathInput;
    public final AddCameraFragment fragment;
    public final AlertDialog inputDialog;

    public RtspCameraAddClickListener(AddCameraFragment addCameraFragment, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, AlertDialog alertDialog) {
        this.fragment = addCameraFragment;
        this.hostInput = editText;
        this.portInput = editText2;
        this.loginInput = editText3;
        this.passwordInput = editText4;
        this.pathInput = editText5;
        this.inputDialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String host = this.hostInput.getText().toString();
        String port = this.portInput.getText().toString();
        String login = this.loginInput.getText().toString();
        String password = this.passwordInput.getText().toString();
        String path = this.pathInput.getText().toString();
        // Path is required as well, so every address has at least one character after the slash
        // that follows the port.
        if (host.isEmpty() || port.isEmpty() || login.isEmpty() || password.isEmpty() || path.isEmpty()) {
            Toast.makeText(SYTATORApplication.appContext, R.string.fill_all_fields, 0).show();
            return;
        }



        Locale locale = Locale.getDefault();
        final String url = "rtsp://" + Uri.encode(login) + ":" + Uri.encode(password) + "@" + host + ":" + port + "/" + path;
        final AddCameraFragment addCameraFragment = this.fragment;


        AlertDialog.Builder builder = new AlertDialog.Builder(addCameraFragment.requireActivity(), R.style.remove_button_style);

        final View customDialog = View.inflate(addCameraFragment.requireActivity(), R.layout.dialog_progress_custom, null);

        builder.setCustomTitle(customDialog);
        AlertDialog progressDialog = builder.create();
        final TextView title = (TextView) customDialog.findViewById(R.id.ifLabel);
        final TextView dialogMessage = (TextView) customDialog.findViewById(R.id.messageLabel);
        final ProgressBar progressView = (ProgressBar) customDialog.findViewById(R.id.progressView);
        final TextView ok = (TextView) customDialog.findViewById(R.id.okButton);
        ok.setOnClickListener(new DialogClickListener(progressDialog, 5));

        progressDialog.show();

        MobileRetrofitService.getInstance().addRtspCamera(url, new CameraAddCallback(addCameraFragment, title, dialogMessage, progressView, ok, progressDialog));

        // The input dialog is dismissed only after the request is queued, so the progress dialog
        // takes its place.
        this.inputDialog.dismiss();

        return;

    }
}
