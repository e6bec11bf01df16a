/*
 * Handles the two buttons on the QR camera-add screen. Mode 0 acts like the system back button,
 * and any other mode opens the manual serial-entry activity.
 */
package app.ui.dialogs;

import app.device.Dispatcher;

import android.content.Intent;
import android.view.View;

import ru.sytator.mobile.sytator.ui.addcamera.ActivitySerialAdd;
import ru.sytator.mobile.sytator.ui.addcamera.CameraAddActivityQR;

public final class QrClickListener implements View.OnClickListener {
    public final int mode;
    public final CameraAddActivityQR self;

    public QrClickListener(CameraAddActivityQR self, int mode) {
        this.mode = mode;
        this.self = self;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Delegates to the activity's own back handling, so whatever it overrides for back
                // presses also applies here.
                this.self.onBackPressed();
                return;
            default:
                Dispatcher.getInstance();
                // Any mode other than 0, including negatives, lands here and starts
                // ActivitySerialAdd.
                Intent intent = new Intent(this.self, ActivitySerialAdd.class);
                // setFlags replaces the intent's flags with this single value rather than adding
                // to existing ones.
                intent.setFlags(1073741824);
                this.self.startActivity(intent);
                return;
        }
    }
}
