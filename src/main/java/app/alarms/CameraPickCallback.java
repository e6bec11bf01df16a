/*
 * Holds only the object that a picked camera is reported to; it has no behaviour of its own.
 */
package app.alarms;

/**
 * The pick listener of the multi-view sheet's rows: target is the sheet that a picked camera goes
 * back through (kind 7 of app.addcamera.MultiClickListener).
 */
public final class CameraPickCallback {
    public final Object target;

    public CameraPickCallback(Object target) {
        this.target = target;
    }
}
