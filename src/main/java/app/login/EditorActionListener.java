/*
 * Keyboard action listener that, for kind 0, submits a four-character PIN from a LoginFragment2
 * when the Done action arrives.
 */
package app.login;

import app.device.Dispatcher;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(
            TextView textView,
            int actionID,
            KeyEvent event
    ) {
        // Any non-zero kind consumes the action without doing anything.
        if (this.kind != 0) {
            // staged (appcompat SearchView's own editor listener, a library role): ((SearchView) this.target).s();
            return true;
        }
        if (actionID == EditorInfo.IME_ACTION_DONE) {
            // Spaces are removed first, so "1 2 3 4" becomes "1234" and counts as four characters.
            String pinCode = textView.getText().toString().replace(" ", "");
            if (pinCode.length() == 4) {
                LoginFragment2.submitPin((LoginFragment2) this.target, pinCode);
                Dispatcher.getInstance().getClass();
            } else {
                ((LoginFragment2) this.target).showMessage(((LoginFragment2) this.target).getStringSafe(2131952157));
            }
        }
        // True for every action, so the keyboard's default handling never runs.
        return true;
    }


}
