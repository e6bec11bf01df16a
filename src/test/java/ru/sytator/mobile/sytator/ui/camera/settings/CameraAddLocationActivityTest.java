/*
 * Drives the camera settings screen into the add-location activity under Robolectric, with the
 * geocoder shadowed by KnownPlacesGeocoder. The test follows the started intent, waits for the
 * map, moves its camera and lets the geocoded address enable saving. It then confirms the save and
 * reads the camera back through SettingsScreen to check the stored coordinates and address, and
 * finally resets that location through the REST service.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = KnownPlacesGeocoder.class)
public class CameraAddLocationActivityTest {

    @Before
    public void setUp() {
        // Runs before each test so the activity can turn on the my-location layer, which the wait
        // on isMyLocationEnabled below depends on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void endSession() {
        // An @After method runs even when an assertion fails, so the CloudStub session is ended on
        // every path.
        CloudStub.endSession();
    }

    @Test
    public void theMapCentreIsGeocodedAndSavedAsTheCamerasPublicLocation() {
        CameraSettingsActivity settings = SettingsScreen.open(2);
        SettingsScreen.tap(settings, R.id.general_item);
        settings.findViewById(R.id.add_camera_to_map_container).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The same intent is then handed to buildActivity, so whatever extras the settings screen
        // put in it reach the location activity.
        assertEquals(CameraAddLocationActivity.class.getName(), intent.getComponent().getClassName());

        CameraAddLocationActivity activity = Robolectric.buildActivity(CameraAddLocationActivity.class, intent).setup().get();
        // the host has no Play services: the activity offers to install them and goes on
        AlertDialog playServices = ShadowAlertDialog.getLatestAlertDialog();
        if (playServices != null) playServices.dismiss();
        View save = activity.findViewById(R.id.camera_location_item_save_button);
        // Saving stays disabled until a geocoded place is known.
        assertFalse(save.isEnabled());

        // A one-element array lets the callback hand the map out, since a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.camera_managing_location_item_map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        // Both conditions are needed because moving the camera before the map is ready would be
        // lost.
        CloudStub.await(() -> map[0] != null && map[0].isMyLocationEnabled());

        // the geocoder answers the place at the map's centre, a few metres off Red Square
        map[0].moveCamera(CameraUpdateFactory.newLatLng(new LatLng(55.7541, 37.6205)));
        TextView title = activity.findViewById(R.id.camera_location_item_title_textBox);
        // Save becoming enabled is the sign that the geocoder answered, so the title is read only
        // after it.
        CloudStub.await(() -> save.isEnabled());
        assertEquals(KnownPlacesGeocoder.RED_SQUARE, title.getText().toString());

        ((SwitchCompat) activity.findViewById(R.id.camera_location_item_status_toggle)).setChecked(true);
        save.performClick();
        // Save opens a confirmation dialog, and only its OK button sends the request.
        AlertDialog confirm = SettingsScreen.awaitDialog();
        confirm.findViewById(R.id.save_location_ok).performClick();
        // A toast is the only completion signal awaited before the stored camera is read.
        CloudStub.await(() -> ShadowToast.getTextOfLatestToast() != null);
        CameraInfo saved = SettingsScreen.camera("dc100103");
        // Coordinates come back as strings with the exact digits passed to moveCamera, 55.7541 and
        // 37.6205.
        assertEquals("55.7541", saved.getLatitude());
        assertEquals("37.6205", saved.getLongitude());
        assertEquals(KnownPlacesGeocoder.RED_SQUARE, saved.getAddress());

        // the seed's empty location back for the other tests
        HashMap<String, String> params = new HashMap<>();
        params.put("devcode", "dc100103");
        params.put("latitude", "");
        params.put("longitude", "");
        params.put("address", "");
        params.put("flag", "0");
        RestState[] done = new RestState[1];
        // The callback records only the resulting state, and the wait below polls for it.
        MobileRetrofitService.getInstance().editDeviceCoordinates(params, (state, data) -> done[0] = state);
        CloudStub.await(() -> done[0] != null);
        // Asserting here makes a failed reset fail this test.
        assertTrue(done[0] == RestState.SUCCESS);
    }
}
