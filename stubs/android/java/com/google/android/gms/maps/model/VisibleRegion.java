// Stand-in for com.google.android.gms.maps.model.VisibleRegion of the Google Maps SDK
// (play-services-maps): the member the marker clustering library reads.
package com.google.android.gms.maps.model;

/**
 * Видимая часть карты.
 */
public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    /**
     * Takes only the bounds; the SDK class also holds four corner points.
     */
    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
