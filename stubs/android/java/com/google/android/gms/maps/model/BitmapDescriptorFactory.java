// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory of the Google Maps SDK
// (play-services-maps): the members the marker clustering library calls.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Картинки маркеров.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
