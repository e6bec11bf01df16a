/*
 * Enables or disables a button depending on whether an EditText holds any text. The constructor
 * picks the mode: given a CameraNameFragment, the fragment's updateButtonState does the styling;
 * given a Button, the watcher styles that button itself. Only afterTextChanged does any work, and
 * the other two callbacks do nothing in either mode.
 */
package app.addcamera;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class InputWatcher implements TextWatcher {

    /**
     * This is 0 when the target is a CameraNameFragment and 1 when it is a Button, and
     * afterTextChanged casts target according to this value.
     */
    public final int mode;

    public final Object target;
    public final EditText input;

    public InputWatcher(CameraNameFragment cameraNameFragment, EditText editText) {
        this.mode = 0;
        this.target = cameraNameFragment;
        this.input = editText;
    }

    private final void watchStageA(int start, int before, int count, CharSequence charSequence) {
    }

    private final void watchStageB(int start, int before, int count, CharSequence charSequence) {
    }

    private final void watchStageC(int start, int before, int count, CharSequence charSequence) {
    }

    private final void watchStageD(int start, int before, int count, CharSequence charSequence) {
    }

    @Override  // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The text is read back from input rather than from the editable argument. A name made
        // only of spaces counts as text, so " " enables the button.
        switch (mode) {
            case 0: {
                ((CameraNameFragment) this.target).updateButtonState(!this.input.getText().toString().isEmpty());
                break;
            }
            default: {
                // In Button mode, text gives the background_send_sms background with white text,
                // and an empty field gives the grey background with the default text colour.
                boolean isEmpty = this.input.getText().toString().isEmpty();
                boolean enabled = true;
                boolean hasText = !isEmpty;
                Button button = (Button) this.target;
                if (hasText) {
                    Context application = SYTATORApplication.appContext;
                    button.setBackground(P0.b_2.b(application, R.drawable.background_send_sms));
                    button.setTextColor(P0.c_2.a(application, R.color.white));
                } else {
                    Context application2 = SYTATORApplication.appContext;
                    button.setBackground(P0.b_2.b(application2, R.drawable.background_grey));
                    button.setTextColor(P0.c_2.a(application2, R.color.textColor));
                    enabled = false;
                }
                // enabled stays true unless the empty branch cleared it.
                button.setEnabled(enabled);
            }
        }
    }

    @Override  // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (mode) {
            case 0: {
                break;
            }
            default: {
            }
        }
    }

    @Override  // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
            case 0: {
                break;
            }
            default: {
            }
        }
    }

    public InputWatcher(EditText editText, Button button) {
        this.mode = 1;
        this.input = editText;
        this.target = button;
    }
}
