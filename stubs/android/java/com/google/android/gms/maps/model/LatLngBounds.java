// Stand-in for com.google.android.gms.maps.model.LatLngBounds of the Google Maps SDK
// (play-services-maps): the members the marker clustering library calls.
package com.google.android.gms.maps.model;

/**
 * Прямоугольник широт и долгот; долготы могут переходить через 180-й меридиан (запад больше востока).
 */
public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * There is no check here; the SDK throws IllegalArgumentException when the southern latitude
     * is greater than the northern one.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean contains(LatLng point) {
        if (point.latitude < southwest.latitude || point.latitude > northeast.latitude) {
            return false;
        }
        double west = southwest.longitude;
        double east = northeast.longitude;
        return west <= east ? west <= point.longitude && point.longitude <= east
                : west <= point.longitude || point.longitude <= east;
    }

    /** Наименьший прямоугольник, в котором лежат все добавленные точки (долготы без перехода через 180°). */
    public static final class Builder {

        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            // This takes a plain min and max; the SDK widens the box toward whichever side is
            // shorter, so its bounds may cross 180°.
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            if (south > north) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
