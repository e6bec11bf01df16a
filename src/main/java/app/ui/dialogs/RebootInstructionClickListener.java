/*
 * Click handler for the buttons of RebootCameraInstructionActivity. Id 0 finishes the screen. Id 1
 * starts MainActivity with extra intent flags and then finishes. Any other id falls back to the
 * activity's back-button handling.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.view.View;

import ru.sytator.mobile.sytator.ui.addcamera.RebootCameraInstructionActivity;
import ru.sytator.mobile.sytator.ui.main.MainActivity;

public final class RebootInstructionClickListener implements View.OnClickListener {
    public final int actionId;
    public final RebootCameraInstructionActivity activity;

    public RebootInstructionClickListener(RebootCameraInstructionActivity rebootCameraInstructionActivity, int i) {
        this.actionId = i;
        this.activity = rebootCameraInstructionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                RebootCameraInstructionActivity rebootCameraInstructionActivity = this.activity;
                Intent intent = new Intent(rebootCameraInstructionActivity, (Class<?>) MainActivity.class);
                // The flags are added before startActivity so that they apply to this launch, and
                // finish follows so the instruction screen does not remain behind the new
                // MainActivity.
                intent.addFlags(268468224);
                rebootCameraInstructionActivity.startActivity(intent);
                rebootCameraInstructionActivity.finish();
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
