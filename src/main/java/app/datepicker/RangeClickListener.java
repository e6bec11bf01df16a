/*
 * Handles the buttons of the range confirmation dialog, with the action fixed by which constructor
 * built the listener. Action 0 closes both the confirmation and the range fragment. Action 1 posts
 * startData and endData to the parent fragment manager under result_key_range and then closes
 * both.
 */
package app.datepicker;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

public final class RangeClickListener implements View.OnClickListener {

    public final int action;
    public final DateRangeDialogFragment calendarDialog;
    public final AlertDialog dialog;

    public RangeClickListener(DateRangeDialogFragment calendarDialog, AlertDialog dialog) {
        this.action = 1;
        this.calendarDialog = calendarDialog;
        this.dialog = dialog;
    }

    public RangeClickListener(AlertDialog dialog, DateRangeDialogFragment calendarDialog) {
        this.action = 0;
        this.dialog = dialog;
        this.calendarDialog = calendarDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                calendarDialog.dismiss();
                return;
            default:
                {
                    // Hands the selected range to the parent fragment
                    DateRangeDialogFragment fragment = this.calendarDialog;
                    // If the fragment is no longer attached, nothing is posted and only the
                    // confirmation closes. getParentFragmentManager throws when the fragment is
                    // detached.
                    if (fragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("key_start_data", fragment.startData);
                        bundle.putParcelable("key_end_data", fragment.endData);
                        fragment.getParentFragmentManager().Q(bundle, "result_key_range");
                        fragment.dismiss();
                    }
                    dialog.dismiss();
                    return;
                }
        }
    }
}
