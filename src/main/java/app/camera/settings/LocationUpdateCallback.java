/*
 * Listens for the map on CameraAddLocationActivity coming to rest. When a camera move has set
 * locationChecked, it turns the map centre into an address with the platform Geocoder. A found
 * address goes into the activity's address, latitude and longitude fields and its title, and
 * LocationDialogClickListener later sends those fields to the server.
 */
package app.camera.settings;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.settings.CameraAddLocationActivity;

/**
 * When the map comes to rest after a location check, reverse-geocodes the centre and enables the
 * action button once an address is found. The check is consumed every time, even if geocoding fails.
 */
public final class LocationUpdateCallback implements GoogleMap.OnCameraIdleListener {

    public final CameraAddLocationActivity activity;
    public final GoogleMap presenter;

    public LocationUpdateCallback(CameraAddLocationActivity activity, GoogleMap presenter) {
                super();
                this.activity = activity;
                this.presenter = presenter;
            }


    @Override
    public void onCameraIdle() {
        CameraAddLocationActivity activity = this.activity;
        // Without a move since the last check, the idle event is ignored.
        if (activity.locationChecked) {
                    LatLng newPosition = this.presenter.getCameraPosition().target;
                    double latitude = newPosition.latitude;
                    double longitude = newPosition.longitude;
                    Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                    boolean resolved = false;
                    try {
                        // Asks for at most one match. A null or empty list leaves resolved false
                        // and keeps the previous address and coordinates.
                        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address userAddress = addresses.get(0);
                            // Only the first line of the first address is kept as the address
                            // text.
                            String addressLine = userAddress.getAddressLine(0);
                            activity.address = addressLine;
                            activity.latitude = latitude;
                            activity.longitude = longitude;
                            activity.title.setVisibility(View.VISIBLE);
                            activity.title.setText(addressLine);
                            resolved = true;
                        }
                    } catch (IOException e) {
                        activity.title.setVisibility(View.GONE);
                        Log.e("CameraAddLocation", "Error getUserLocationDetails", e);
                    }
            activity.locationChecked = false;
            View actionButton = activity.actionButton;
            // This callback only enables the button; a later failed lookup does not disable it
            // again.
            if(actionButton != null && resolved) {
                actionButton.setBackground(ContextCompat.getDrawable(SYTATORApplication.appContext, R.drawable.button));
                activity.actionButton.setTextColor(ContextCompat.getColor(SYTATORApplication.appContext, R.color.whiteText));
                activity.actionButton.setEnabled(true);
            }
        }
    }
}
