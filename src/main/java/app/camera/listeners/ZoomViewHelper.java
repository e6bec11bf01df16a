package app.camera.listeners;

import com.otaliastudios.zoom.ZoomSurfaceView;

import ru.sytator.mobile.sytator.ui.camera.CustomPlayerView;

/**
 * Gives the grid player its video surface once the zoom view has made one.
 */
public final class ZoomViewHelper implements ZoomSurfaceView.Callback {

    public final int type;
    public final Object target;

    public ZoomViewHelper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onZoomSurfaceCreated(ZoomSurfaceView zoomView) {
        ((CustomPlayerView) target).player.setVideoSurface(zoomView.getSurface());
    }

    @Override
    public void onZoomSurfaceDestroyed(ZoomSurfaceView zoomView) {
    }
}
