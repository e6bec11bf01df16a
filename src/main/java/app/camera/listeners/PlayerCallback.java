/*
 * A Runnable that hides one of the camera screen's two seek-hint frames. Side 0 hides leftFrame,
 * and any other value hides rightFrame.
 */
package app.camera.listeners;

import android.view.View;

import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * Прячет подсказку перемотки двойным касанием: слева (0) или справа (1).
 */
public final class PlayerCallback implements Runnable {

    public final CameraActivity activity;
    public final int side;

    public PlayerCallback(CameraActivity activity, int side) {
        this.activity = activity;
        this.side = side;
    }

    @Override
    public void run() {
        if (side == 0) {
            activity.leftFrame.setVisibility(View.GONE);
        } else {
            activity.rightFrame.setVisibility(View.GONE);
        }
    }
}
