/*
 * Dexter single-permission listener, built through a fluent Builder that captures a context, a
 * message and an optional OK callback. A grant does nothing. A denial inflates a custom layout as
 * the dialog's title, puts the message into it and shows the dialog; the layout's own button
 * dismisses the dialog and then runs the callback. When Dexter asks for a rationale, the request
 * just continues, so the explanation appears only after a denial.
 */
package ru.sytator.mobile.sytator.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import ru.sytator.mobile.sytator.R;

/**
 * Слушатель запроса разрешения: при отказе объясняет в диалоге, зачем разрешение, и по кнопке
 * «Понятно» вызывает слушатель OK.
 */
public class CustomDeniedPermissionListener implements PermissionListener {

    public interface OnOkListener {
        void onOk();
    }

    private final Context context;
    private final String message;
    private final OnOkListener okListener;

    private CustomDeniedPermissionListener(Context context, String message, OnOkListener okListener) {
        this.context = context;
        this.message = message;
        this.okListener = okListener;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // Without a context no dialog can be built, so the denial is silently ignored.
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BaseDialogStyle);
        View customTitle = View.inflate(context, R.layout.denied_permission_alert_dialog, null);
        // The custom title view is the dialog's only content; the builder gets no message and no
        // buttons, so closing with back or an outside touch dismisses the dialog without calling
        // okListener.
        builder.setCustomTitle(customTitle);
        // The dialog is created before the click handler is attached so that the lambda can
        // capture it to dismiss it.
        AlertDialog dialog = builder.create();
        ((TextView) customTitle.findViewById(R.id.main_detailed_text)).setText(message);
        customTitle.findViewById(R.id.ok_btn).setOnClickListener(v -> {
            dialog.dismiss();
            // okListener is optional, because the Builder may leave it null.
            if (okListener != null) {
                okListener.onOk();
            }
        });
        dialog.show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues the request at once, without showing any rationale UI.
        token.continuePermissionRequest();
    }

    public static final class Builder {
        private final Context context;
        private String message;
        private OnOkListener okListener;

        /**
         * The constructor is private, so instances start from withContext; a message or listener
         * that is never set stays null.
         */
        private Builder(Context context) {
            this.context = context;
        }

        public static Builder withContext(Context context) {
            return new Builder(context);
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withOkListener(OnOkListener okListener) {
            this.okListener = okListener;
            return this;
        }

        public CustomDeniedPermissionListener build() {
            return new CustomDeniedPermissionListener(context, message, okListener);
        }
    }
}
