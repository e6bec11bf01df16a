package ru.sytator.mobile.sytator.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import ru.sytator.mobile.sytator.R;

/**
 * Слушатель разрешения Dexter: при отказе показывает окно с сообщением, зачем нужно разрешение.
 */
public class CustomDeniedPermissionListener extends BasePermissionListener {

    private final Context context;
    private final String message;

    private CustomDeniedPermissionListener(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        super.onPermissionDenied(response);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BaseDialogStyle);
        View view = View.inflate(context, R.layout.dialog_permission_denied, null);
        builder.setCustomTitle(view);
        AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.txtDialogPermittionDeniedTitle)).setText(message);
        view.findViewById(R.id.txtDialogPermittionDeniedOk).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private String message;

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

        public CustomDeniedPermissionListener build() {
            return new CustomDeniedPermissionListener(context, message);
        }
    }
}
