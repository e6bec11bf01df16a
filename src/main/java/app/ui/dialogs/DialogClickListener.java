/*
 * Click listener that closes the AlertDialog it was built with. It is attached to cancel buttons
 * such as those in the add-camera dialogs.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Callers pass an identifying number here; the shown code uses 4 and 9.
     */
    public final int mode;
    public final AlertDialog alertDialog;

    public DialogClickListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        // Every case from 0 to 28 and the default does the same thing: it dismisses the dialog and
        // returns. Any int value therefore gives the same behaviour, and a new mode needs no new
        // case unless it should act differently.
        switch (this.mode) {
            case 0:
                this.alertDialog.dismiss();
                return;
            case 1:
                this.alertDialog.dismiss();
                return;
            case 2:
                this.alertDialog.dismiss();
                return;
            case 3:
                this.alertDialog.dismiss();
                return;
            case 4:
                this.alertDialog.dismiss();
                return;
            case 5:
                this.alertDialog.dismiss();
                return;
            case 6:
                this.alertDialog.dismiss();
                return;
            case 7:
                this.alertDialog.dismiss();
                return;
            case 8:
                this.alertDialog.dismiss();
                return;
            case 9:
                this.alertDialog.dismiss();
                return;
            case 10:
                this.alertDialog.dismiss();
                return;
            case 11:
                this.alertDialog.dismiss();
                return;
            case 12:
                this.alertDialog.dismiss();
                return;
            case 13:
                this.alertDialog.dismiss();
                return;
            case 14:
                this.alertDialog.dismiss();
                return;
            case 15:
                this.alertDialog.dismiss();
                return;
            case 16:
                this.alertDialog.dismiss();
                return;
            case 17:
                this.alertDialog.dismiss();
                return;
            case 18:
                this.alertDialog.dismiss();
                return;
            case 19:
                this.alertDialog.dismiss();
                return;
            case 20:
                this.alertDialog.dismiss();
                return;
            case 21:
                this.alertDialog.dismiss();
                return;
            case 22:
                this.alertDialog.dismiss();
                return;
            case 23:
                this.alertDialog.dismiss();
                return;
            case 24:
                this.alertDialog.dismiss();
                return;
            case 25:
                this.alertDialog.dismiss();
                return;
            case 26:
                this.alertDialog.dismiss();
                return;
            case 27:
                this.alertDialog.dismiss();
                return;
            case 28:
                this.alertDialog.dismiss();
                return;
            default:
                this.alertDialog.dismiss();
                return;
        }
    }
}
