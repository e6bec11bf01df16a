package app.camera.settings;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;

import app.cluster.CameraClusterItem;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

/**
 * Holds a reference to the map activity.
 * As the cluster manager's item listener, a tapped marker becomes the selected cluster item, and the
 * map goes on to show its info window; a tap on that window opens its camera.
 */
public final class CamerasOnMapHolder implements ClusterManager.OnClusterItemClickListener<CameraClusterItem>,
        GoogleMap.OnInfoWindowClickListener {
    public final CamerasOnMapActivity activity;

    public CamerasOnMapHolder(CamerasOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClusterItemClick(CameraClusterItem item) {
        activity.clusterItem = item;
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        activity.selectedCamera = activity.clusterItem.camera;
        CamerasOnMapActivity.openCamera(activity, activity.selectedCamera);
    }
}
