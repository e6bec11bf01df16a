// Stand-in for com.google.android.gms.maps.Projection of the Google Maps SDK (play-services-maps):
// the members the marker clustering library calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Видимая часть карты. Стенд ничего не рисует, поэтому на экране только точка, куда смотрит камера.
 */
public final class Projection {

    private final VisibleRegion region;

    Projection(GoogleMap map) {
        region = new VisibleRegion(new LatLngBounds(map.getCameraPosition().target, map.getCameraPosition().target));
    }

    public VisibleRegion getVisibleRegion() {
        return region;
    }
}
