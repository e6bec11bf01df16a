// Stand-in for com.google.android.gms.maps.model.CameraPosition of the Google Maps SDK
// (play-services-maps): the members the app calls.
package com.google.android.gms.maps.model;

/**
 * Положение камеры карты: точка в центре экрана, масштаб, наклон и поворот (градусы).
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom) {
        this(target, zoom, 0, 0);
    }

    /**
     * Tilt and bearing are kept as given; the SDK rejects a tilt outside 0 to 90 and wraps bearing
     * into [0, 360).
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
