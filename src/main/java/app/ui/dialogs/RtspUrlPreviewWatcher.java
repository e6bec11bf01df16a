/*
 * Live preview for a camera input dialog. Whenever a field it is attached to changes, the preview
 * label is rebuilt from the current host, port, login and password. Empty fields still show, as
 * empty segments between slashes.
 */
package app.ui.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

public final class RtspUrlPreviewWatcher implements TextWatcher {
    public final EditText hostInput;
    public final EditText portInput;
    public final EditText loginInput;
    public final EditText passwordInput;
    public final TextView previewText;

    public RtspUrlPreviewWatcher(EditText editText, EditText editText2, EditText editText3, EditText editText4, TextView textView) {
        this.hostInput = editText;
        this.portInput = editText2;
        this.loginInput = editText3;
        this.passwordInput = editText4;
        this.previewText = textView;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i8, int i9) {
    }

    /**
     * All four fields are reread instead of using charSequence, so one watcher can serve every
     * field. Example: host cam, port 80, login a and password b show params: /cam/80/a/b.
     */
    public final void onTextChanged(CharSequence charSequence, int i, int i8, int i9) {
        String host = this.hostInput.getText().toString();
        String port = this.portInput.getText().toString();
        String login = this.loginInput.getText().toString();
        String password = this.passwordInput.getText().toString();
        Locale locale = Locale.getDefault();
        this.previewText.setText("params: /" + host + "/" + port + "/" + login + "/" + password);
    }
}
