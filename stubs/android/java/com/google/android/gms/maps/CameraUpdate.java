// Stand-in for com.google.android.gms.maps.CameraUpdate of the Google Maps SDK (play-services-maps):
// the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Перемещение камеры карты: из положения до перемещения даёт положение после него.
 */
public final class CameraUpdate {

    interface Move {
        CameraPosition apply(CameraPosition from);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
