/*
 * Rebuilds the preview from all five fields on every change, so the same watcher can be attached
 * to each field. The before and after callbacks do nothing.
 */
package app.ui.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Живой просмотр адреса RTSP-камеры, который соберётся из пяти полей диалога: обновляется при
 * изменении любого поля.
 */
public final class SerialTextWatcher implements TextWatcher {
    public final EditText hostInput;
    public final EditText portInput;
    public final EditText loginInput;
    public final EditText passwordInput;
    public final EditText pathInput;
    public final TextView previewText;

    public SerialTextWatcher(EditText hostInput, EditText portInput, EditText loginInput, EditText passwordInput, EditText pathInput, TextView previewText) {
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.loginInput = loginInput;
        this.passwordInput = passwordInput;
        this.pathInput = pathInput;
        this.previewText = previewText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /** Тот же адрес, что отправит {@link RtspCameraAddClickListener}. */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        previewText.setText("rtsp://" + loginInput.getText() + ":" + passwordInput.getText() + "@"
                + hostInput.getText() + ":" + portInput.getText() + "/" + pathInput.getText());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
