/*
 * Holds one CameraActivity reference and nothing else; it has no methods.
 */
package app.camera.listeners;

import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

public final class CameraActivityWrapper {
    public final CameraActivity activity;

    public CameraActivityWrapper(CameraActivity activity) {
        this.activity = activity;
    }
}
