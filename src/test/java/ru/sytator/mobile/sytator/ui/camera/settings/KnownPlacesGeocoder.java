package ru.sytator.mobile.sytator.ui.camera.settings;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder for the tests: every Geocoder the app creates answers a reverse lookup from
 * a small table of places, with the one nearest the point asked, or none when no place lies within
 * about a kilometre of it (Robolectric's own shadow keeps its answer per instance).
 */
@Implements(Geocoder.class)
public class KnownPlacesGeocoder {

    static final String RED_SQUARE = "Москва, Красная площадь, 1";

    /** Latitude, longitude and address line of each place. */
    private static final Object[][] PLACES = {
            {55.7539, 37.6208, RED_SQUARE},
            {55.7520, 37.5929, "Москва, Арбат, 10"},
            {59.9390, 30.3158, "Санкт-Петербург, Дворцовая площадь, 2"},
    };

    /** The farthest a place may lie from the point asked, in degrees. */
    private static final double NEAR = 0.01;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Object[] nearest = null;
        double best = NEAR;
        for (Object[] place : PLACES) {
            double distance = Math.hypot((double) place[0] - latitude, (double) place[1] - longitude);
            if (distance <= best) {
                best = distance;
                nearest = place;
            }
        }
        List<Address> found = new ArrayList<>();
        if (nearest != null && maxResults > 0) {
            Address address = new Address(Locale.getDefault());
            address.setLatitude((double) nearest[0]);
            address.setLongitude((double) nearest[1]);
            address.setAddressLine(0, (String) nearest[2]);
            found.add(address);
        }
        return found;
    }
}
