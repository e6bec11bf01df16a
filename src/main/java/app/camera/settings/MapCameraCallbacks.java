package app.camera.settings;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.makeramen.roundedimageview.RoundedImageView;

import app.camera.listeners.StreamProtocol;
import app.cluster.CameraClusterItem;
import app.images.ImageLoader;
import app.images.ImageRequest;
import app.mapfactory.CameraMoveFactory;
import app.maps.MarkerInfoAdapter;
import app.mapupdate.CameraMove;
import app.markers.MapMarker;
import app.player.PlayerListener;
import app.prefs.AppPrefs;
import app.tasks.DelayedRunnable;

import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

/**
 * Player and marker info window callbacks for {@link CamerasOnMapActivity}.
 */
public final class MapCameraCallbacks
        implements PlayerListener, MarkerInfoAdapter {

    public final CamerasOnMapActivity activity;

    public MapCameraCallbacks(CamerasOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(MapMarker marker) {
        return null;
    }

    @Override
    public View getInfoContents(MapMarker marker) {
        // Without a selected cluster item it returns null, so no content is shown.
        if (activity.clusterItem != null) {
            View markerWindow =
                    activity.getLayoutInflater().inflate(2131558730, null);
            RoundedImageView imageView =
                    (RoundedImageView) markerWindow.findViewById(2131362598);
            String posterURL = activity
                    .clusterItem
                    .camera
                    .getPosterURL();
            ImageRequest request = ImageLoader.getInstance().load(posterURL);
            request.placeholderResId = 2131231354;
            request.into(imageView);
            TextView cameraName =
                    (TextView) markerWindow.findViewById(2131362599);
            cameraName.setText(activity.clusterItem.camera.getName());

            CameraClusterItem clusterItem = activity.clusterItem;
            if (activity.map != null) {
                // parseDouble throws on a null or non-numeric lat or lon.
                double lat = Double.parseDouble(clusterItem.camera.getLat());
                double lon = Double.parseDouble(clusterItem.camera.getLon());
                LatLng latLng = new LatLng(lat, lon);
                // Building the info contents also moves the map to the camera at zoom 15 with no
                // tilt or bearing.
                float zoom = 15.0f;
                CameraMove cameraUpdate = CameraMoveFactory
                        .fromPosition(new CameraPosition(latLng, zoom, 0.0f, 0.0f));
                activity.map.moveCamera(cameraUpdate);
            }

            return markerWindow;
        }
        return null;
    }

    @Override // PlayerListener
    public void onPlaybackStarted() {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override // PlayerListener
    public void onWatermarkShown() {
    }

    @Override // PlayerListener
    public void onInterframeReceived(int width, boolean isRTMP) {
    }

    @Override // PlayerListener
    public void onPortraitVideo() {
    }

    @Override // PlayerListener
    public void onCloseClicked() {
    }

    @Override // PlayerListener
    public void onColorFilterGranted() {
    }

    /**
     * With no selected camera nothing happens. Otherwise the camera's protocol is stored as HLS
     * before reopening, so the retry uses HLS, and a task is posted two seconds later.
     */
    @Override // PlayerListener
    public void onPlaybackError() {
        if (activity.selectedCamera == null) {
            return;
        }
        // Fall back to HLS for this camera and reopen it
        AppPrefs.getInstance().setStreamProtocol(activity.selectedCamera.getDevcode(), StreamProtocol.HLS);
        CamerasOnMapActivity.openCamera(activity, activity.selectedCamera);
        new Handler().postDelayed(new DelayedRunnable(19, this), 2000L);
    }

    @Override // PlayerListener
    public void onStreamOffline() {
    }
}
