/*
 * Failure callback for configureCamera. Kind 0 posts empty message 0 to its SetupHandler so that
 * setup runs again on that handler's looper; any other kind shows a setup-failed warning through
 * the handler's helper.
 */
package app.camera;

public final class SetupFailedCallback implements Callback {
    public final int kind;
    public final SetupHandler owner;

    public SetupFailedCallback(SetupHandler handler, int kind) {
        this.kind = kind;
        this.owner = handler;
    }

    @Override
    public final void onDone() {
        switch(this.kind) {
            case 0:
                this.owner.sendEmptyMessage(0);
                break;
            default:
                this.owner.helper.showWarning("Не удалось настроить камеру. Давайте попробуем еще раз.");
        }

    }
}
