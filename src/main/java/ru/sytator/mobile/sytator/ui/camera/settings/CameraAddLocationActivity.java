/*
 * Screen for placing a camera on a Google map. onCreate reads the camera from the intent, shows a
 * recovery dialog when Google Play services report a resolvable problem, and wires the save button
 * and the status switch to handler objects. It then starts with the button disabled and requests
 * the map asynchronously. When the map arrives, onMapReady asks for fine and coarse location
 * permission and gives the map to a LocationPermissionListener. The handlers receive this activity
 * and can reach its public fields.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import app.camera.settings.LocationPermissionListener;
import app.ui.clicks.ViewClickHandler;

import app.camera.settings.SwitchCheckListener;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.karumi.dexter.Dexter;

import java.util.Objects;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public class CameraAddLocationActivity extends AppCompatActivity implements OnMapReadyCallback {
    public CameraInfo cameraInfo;
    public String address;
    /**
     * address, latitude, longitude, mapReady and locationChecked are never assigned in this class,
     * only by code holding the activity.
     */
    public double latitude;
    public double longitude;
    public boolean mapReady = false;
    public TextView title;
    public Button actionButton;
    public boolean locationChecked;

    public static final int DEFAULT_FLAG;
    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Both permissions are requested together. The outcome, with the ready map, goes to the
        // LocationPermissionListener.
        Dexter.withContext(SYTATORApplication.appContext).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).withListener(
                new LocationPermissionListener(this, googleMap)).check();
    }

    /**
     * Делает кнопку действия неактивной.
     */
    public final void disableButton() {
        // The null check makes the call harmless before onCreate has found the button.
        if (actionButton != null) {
            actionButton.setBackground(ContextCompat.getDrawable(
                    SYTATORApplication.appContext, R.drawable.disable_button));
            actionButton.setTextColor(ContextCompat.getColor(SYTATORApplication.appContext, R.color.forecolorActionButtonDisabled));
            actionButton.setEnabled(false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.camera_add_location_activity_main);
        cameraInfo = getIntent().getParcelableExtra("camera_info");

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();

        final int status = googleApiAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // A nonzero status means Play services are not usable as is. Only a user-resolvable status
        // shows the dialog, and any other status lets setup continue without notice.
        if (status != 0)
            if (googleApiAvailability.isUserResolvableError(status)) {

                final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 2404;
                final Dialog errorDialog = googleApiAvailability.getErrorDialog(
                        this,
                        status,
                        REQUEST_CODE_RECOVER_PLAY_SERVICES,
                        null
                );

                // requireNonNull throws if the dialog cannot be built, instead of failing later on
                // a null show call.
                Objects.requireNonNull(errorDialog).show();
            }

        title = findViewById(R.id.camera_location_item_title_textBox);
        actionButton = findViewById(R.id.camera_location_item_save_button);
        actionButton.setOnClickListener(new ViewClickHandler(6, this));

        // The button starts disabled and is reset here after the click handler is attached.
        disableButton();

        ((SwitchCompat) findViewById(R.id.camera_location_item_status_toggle)).setOnCheckedChangeListener(new SwitchCheckListener(0, this));
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.camera_managing_location_item_map)).getMapAsync(this);
    }
}
