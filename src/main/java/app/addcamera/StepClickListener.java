/*
 * Routes clicks from the reboot screen by action number. 0 reports the green-lamp step to the host
 * activity with no extra data, and any other number opens the reboot instruction activity through
 * the fragment.
 */
package app.addcamera;

import android.view.View;

import app.ui.dialogs.AddCameraStep;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;

public final class StepClickListener implements View.OnClickListener {

    public final int action;
    public final RebootInstructionFragment fragment;

    public StepClickListener(RebootInstructionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AddCameraActivity activity = fragment.activity;
                // A fragment with no host activity set ignores the next click.
                if (activity != null) {
                    activity.onStepResult(AddCameraStep.GREEN_LAMP_SCREEN, null);
                }
                break;
            default:
                fragment.openRebootActivity();
                break;
        }
    }
}
