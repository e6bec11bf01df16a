package app.camera.listeners;

import com.otaliastudios.zoom.ZoomSurfaceView;

/**
 * Holds a type and a target; setUpZoom has an empty body.
 */
public final class ZoomViewHelper {

    public final int type;
    public final Object target;

    public ZoomViewHelper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private void setUpZoom(ZoomSurfaceView zoomView) {
    }
}
