/*
 * Turns a button click into one of two screen actions, chosen by kind. Kind 6 measures the space
 * below the button held in payload and opens the camera screen's cameras sheet with that height.
 * Kind 9 closes the dialog held in payload and finishes the owning activity. owner and payload are
 * untyped and cast inside each branch, so the objects passed in must match the kind or the cast
 * throws.
 */
package actions;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * A click listener shared by several screens; kind picks the branch. Kind 6 is the camera
 * screen's multi-view button, kind 9 the motion-area screen's exit confirmation; its other callers
 * (kinds 5 and 8) are left-out twins.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public DialogActionListener(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 6 or 9 falls through the switch, and the click does nothing.
        switch (kind) {
            case 6: {
                // The cameras sheet takes the screen below the button that opens it.
                View button = (View) payload;
                int[] location = new int[2];
                button.getLocationInWindow(location);
                // This is the distance from the button's bottom edge to the bottom of the root
                // view. With a root 2000 px tall, the button's top at 1500 and its height 100, the
                // sheet gets 2000 - 1500 - 100 = 400.
                int height = button.getRootView().getHeight() - location[1] - button.getHeight();
                CameraActivity.showCamerasSheet((CameraActivity) owner, height);
                return;
            }
            // The dialog is dismissed before the activity finishes, so its window is not left
            // attached to a finishing activity.
            case 9:
                // Leaving the motion-area editor: the dialog closes and the screen with it.
                ((Dialog) payload).dismiss();
                ((Activity) owner).finish();
                return;
        }
    }
}
