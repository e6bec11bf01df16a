/*
 * Drives a PTZ camera from a held button. Touch down sends this listener's command for the
 * activity's device, and up or cancel sends "stop". Each request gets its own callback, which
 * reports failure with a toast. In a demo session, pressing shows a toast and releasing sends
 * nothing.
 */
package app.camera.listeners;

import android.view.MotionEvent;
import android.view.View;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * Sends the PTZ command while the button is held and "stop" when it is released.
 */
public final class PtzTouchListener implements View.OnTouchListener {
    public final CameraActivity activity;
    public final String command;

    public PtzTouchListener(CameraActivity activity, String command) {
        this.activity = activity;
        this.command = command;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        CameraActivity ctx = this.activity;

        switch (action) {
            // 0 is MotionEvent.ACTION_DOWN. The pressed state is set by hand because this listener
            // consumes the event.
            case 0:
                if (MobileRetrofitService.getInstance().isDemo()) {
                    ctx.showToast(ctx.getString(2131952125));
                } else {
                    view.setPressed(true);
                    MobileRetrofitService.getInstance().doPTZAction(this.command, ctx.deviceCode, new PtzStartCallback(this));
                }
                break;

            // Up or a cancelled gesture sends "stop"; other actions send nothing.
            case 1:
            // 1 is ACTION_UP and 3 is ACTION_CANCEL, so a gesture taken over by a parent still
            // stops the camera.
            case 3:
                if (!MobileRetrofitService.getInstance().isDemo()) {
                    view.setPressed(false);
                    MobileRetrofitService.getInstance().doPTZAction("stop", ctx.deviceCode, new PtzStopCallback(this));
                }
                break;
        }
        // Returning true for every action keeps the gesture's later events, including the release,
        // coming to this view.
        return true;
    }
}
