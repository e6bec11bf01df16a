package ru.sytator.mobile.sytator.ui.camera.settings;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's geocoder for the tests: every Geocoder the app creates answers a reverse lookup with
 * the places the test has put here (Robolectric's own shadow keeps its answer per instance).
 */
@Implements(Geocoder.class)
public class KnownPlacesGeocoder {

    private static final List<Address> places = new ArrayList<>();

    static void setPlaces(List<Address> addresses) {
        places.clear();
        places.addAll(addresses);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(places.subList(0, Math.min(maxResults, places.size())));
    }

    @Resetter
    public static void reset() {
        places.clear();
    }
}
