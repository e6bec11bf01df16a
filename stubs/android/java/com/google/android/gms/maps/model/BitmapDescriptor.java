// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of the Google Maps SDK
// (play-services-maps): a marker's picture.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Картинка маркера.
 */
public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
