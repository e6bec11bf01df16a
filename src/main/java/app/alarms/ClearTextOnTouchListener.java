/*
 * Empties an EditText's text whenever it is touched, without consuming the touch.
 */
package app.alarms;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class ClearTextOnTouchListener implements View.OnTouchListener {

    public final int kind;
    public final EditText text;

    public ClearTextOnTouchListener(EditText text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Both branches do the same thing, so kind has no effect, and the text is cleared on each
        // touch event the view reports.
        switch (kind) {
            case 1: {
                EditText input = text;
                input.getText().clear();
                break;
            }
            default: {
                EditText input = text;
                input.getText().clear();
                break;
            }
        }
        // Returning false leaves the touch to the EditText, so it still takes focus and places the
        // cursor.
        return false;
    }
}
