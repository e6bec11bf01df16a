// Stand-in for com.google.android.gms.maps.CameraUpdateFactory of the Google Maps SDK
// (play-services-maps): the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Перемещения камеры карты.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * This and zoomTo reset tilt and bearing to 0 here; the SDK keeps the camera's tilt and
     * bearing.
     */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(from -> new CameraPosition(latLng, from.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(from -> new CameraPosition(latLng, zoom));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(from -> position);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(from -> new CameraPosition(from.target, zoom));
    }
}
