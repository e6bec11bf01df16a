/*
 * Supplies the marker info window and reacts to player state changes for CamerasOnMapActivity,
 * reading and driving that activity's public fields directly. Only getInfoContents, onIsPlaying
 * and onAlternativePlay do any work; the other player events are ignored.
 */
package app.camera.settings;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.camera.listeners.StreamProtocol;
import app.cluster.CameraClusterItem;
import bottomnav.DelayedRunnable;

import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;
import ru.sytator.mobile.sytator.ui.main.players.OnChangePlayerStateListener;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * Player and marker info window callbacks for {@link CamerasOnMapActivity}.
 */
public final class MapCameraCallbacks
        implements OnChangePlayerStateListener, GoogleMap.InfoWindowAdapter {

    public final CamerasOnMapActivity activity;

    public MapCameraCallbacks(CamerasOnMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning null makes Google Maps keep its default window frame and call getInfoContents for
     * the inner view.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * Builds the inner view from activity.clusterItem, not from the marker passed in, and as a
     * side effect recenters the map on that camera at zoom 15 with no tilt or bearing. With no
     * cluster item it returns null, which leaves the default contents.
     */
    @Override
    public View getInfoContents(Marker marker) {
        if (activity.clusterItem != null) {
            View markerWindow =
                    activity.getLayoutInflater().inflate(2131558730, null);
            RoundedImageView imageView =
                    (RoundedImageView) markerWindow.findViewById(2131362598);
            String posterURL = activity
                    .clusterItem
                    .camera
                    .getPosterURL();
            // Picasso loads the poster asynchronously and shows the placeholder until it arrives.
            RequestCreator request = Picasso.get().load(posterURL);
            request.placeholder(2131231354);
            request.into(imageView);
            TextView cameraName =
                    (TextView) markerWindow.findViewById(2131362599);
            cameraName.setText(activity.clusterItem.camera.getName());

            CameraClusterItem clusterItem = activity.clusterItem;
            if (activity.map != null) {
                // Coordinates are stored as strings; parseDouble throws on null or non-numeric
                // text, which aborts building the window.
                double lat = Double.parseDouble(clusterItem.camera.getLat());
                double lon = Double.parseDouble(clusterItem.camera.getLon());
                LatLng latLng = new LatLng(lat, lon);
                float zoom = 15.0f;
                CameraUpdate cameraUpdate = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(latLng, zoom, 0.0f, 0.0f));
                activity.map.moveCamera(cameraUpdate);
            }

            return markerWindow;
        }
        return null;
    }

    @Override // OnChangePlayerStateListener
    public void onIsPlaying() {
        // Hides the activity's progress bar once playback has started.
        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * This and the other empty overrides ignore their events on the map screen.
     */
    @Override // OnChangePlayerStateListener
    public void playComplete() {
    }

    @Override // OnChangePlayerStateListener
    public void handleSkip(int sec, boolean isBefore) {
    }

    @Override // OnChangePlayerStateListener
    public void playLive() {
    }

    @Override // OnChangePlayerStateListener
    public void playArchive() {
    }

    @Override // OnChangePlayerStateListener
    public void onSuccessSaveScreenshot() {
    }

    @Override // OnChangePlayerStateListener
    public void onAlternativePlay() {
        // With no selected camera the fallback is skipped entirely.
        if (activity.selectedCamera == null) {
            return;
        }
        // Fall back to HLS for this camera and reopen it
        PreferencesController.getInstance().setVideoStreamMode(activity.selectedCamera.getDevcode(), StreamProtocol.HLS);
        CamerasOnMapActivity.openCamera(activity, activity.selectedCamera);
        // Handler() binds to the calling thread's Looper; the DelayedRunnable tagged 19 runs
        // against this object 2000 ms later.
        new Handler().postDelayed(new DelayedRunnable(19, this), 2000L);
    }

    @Override // OnChangePlayerStateListener
    public void onFailSaveScreenshot() {
    }
}
