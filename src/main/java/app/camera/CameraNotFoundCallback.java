/*
 * Callback whose kind picks the reaction: kind 0 sends empty message 0 to the owning TaskHandler,
 * and any other kind shows a camera-not-found warning.
 */
package app.camera;

import handlers.TaskHandler;

public final class CameraNotFoundCallback implements Callback {
    public final int kind;
    public final TaskHandler owner;

    public CameraNotFoundCallback(TaskHandler handler, int kind) {
        this.kind = kind;
        this.owner = handler;
    }

    @Override
    public final void onDone() {
        switch(this.kind) {
            case 0:
                this.owner.sendEmptyMessage(0);
                break;
            // The owner's target must be a NetSdkHelper here, or the cast throws
            // ClassCastException.
            default:
                ((NetSdkHelper)this.owner.target).showWarning("Не удалось найти камеру, попробуйте в ручном режиме");
        }

    }
}
