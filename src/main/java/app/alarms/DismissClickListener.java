/*
 * Dismisses its dialog on click. Cases 0 to 11 and the default all do the same thing, so the code
 * given to the constructor never changes the outcome.
 */
package app.alarms;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int code;
    public final AlertDialog dialog;

    /**
     * The dialog must be non-null, because the click calls dismiss on it without a check.
     */
    public DismissClickListener(AlertDialog alertDialog, int i2) {
        this.code = i2;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Any code, including values outside 0 to 11, ends in dismiss.
        switch (this.code) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                this.dialog.dismiss();
                break;
            case 2:
                this.dialog.dismiss();
                break;
            case 3:
                this.dialog.dismiss();
                break;
            case 4:
                this.dialog.dismiss();
                break;
            case 5:
                this.dialog.dismiss();
                break;
            case 6:
                this.dialog.dismiss();
                break;
            case 7:
                this.dialog.dismiss();
                break;
            case 8:
                this.dialog.dismiss();
                break;
            case 9:
                this.dialog.dismiss();
                break;
            case 10:
                this.dialog.dismiss();
                break;
            case 11:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
