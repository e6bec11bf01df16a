/*
 * Reacts to a runtime permission that Dexter reports as denied by showing a dialog. The dialog's
 * custom title view shows the given message, and an OK text in it dismisses the dialog.
 */
package app.ui.overlay;

import app.camera.listeners.PermissionCallback;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import ru.sytator.mobile.sytator.R;

public final class PermissionDeniedListener extends BasePermissionListener {
    public final Context context;
    public final String message;
    public final PermissionCallback callback;

    public PermissionDeniedListener(Context context, String message, PermissionCallback callback) {
        this.context = context;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        super.onPermissionDenied(response);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.context, 2132017458);
        final View inflate = View.inflate(this.context, 2131558508, null);
        builder.setCustomTitle(inflate);
        // create() must come before the click listener is set, because the lambda captures the
        // created dialog in order to dismiss it.
        final AlertDialog create = builder.create();
        ((TextView) inflate.findViewById(R.id.txtDialogPermittionDeniedTitle)).setText(this.message);
        ((TextView) inflate.findViewById(R.id.txtDialogPermittionDeniedOk)).setOnClickListener(v -> create.dismiss());
        create.show();
    }

}
