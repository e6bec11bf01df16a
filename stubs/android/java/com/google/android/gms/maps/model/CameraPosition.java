// Stand-in for com.google.android.gms.maps.model.CameraPosition of the Google Maps SDK
// (play-services-maps): the members the app calls.
package com.google.android.gms.maps.model;

/**
 * Положение камеры карты: точка в центре экрана и масштаб.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
