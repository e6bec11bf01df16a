/*
 * Draws camera markers and clusters with the clustering library's default behaviour, adding
 * nothing of its own, on the map and cluster manager passed in.
 */
package app.cluster;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * The map screen's renderer of camera markers.
 */
public final class CameraClusterRenderer extends DefaultClusterRenderer<CameraClusterItem> {

    public CameraClusterRenderer(Context context, GoogleMap map, ClusterManager<CameraClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }
}
