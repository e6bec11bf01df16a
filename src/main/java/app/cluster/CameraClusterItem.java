/*
 * Wraps a public camera as a clustering item for the map. Its position is parsed once in the
 * constructor, and the title and snippet are read from the camera on each call.
 */
package app.cluster;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import ru.sytator.mobile.sytator.api.pojo.PublicCamera;

/**
 * A camera as a map marker: at its coordinates, titled with its name, its address below.
 */
public final class CameraClusterItem implements ClusterItem {
    public final PublicCamera camera;
    public final LatLng position;

    /**
     * The camera's latitude and longitude must be numbers (parseDouble throws otherwise).
     */
    public CameraClusterItem(PublicCamera camera) {
        this.camera = camera;
        // Parsed once, so getPosition does no work and returns the same LatLng each time; a null
        // coordinate string also makes parseDouble throw.
        this.position = new LatLng(Double.parseDouble(camera.getLat()), Double.parseDouble(camera.getLon()));
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return camera.getName();
    }

    @Override
    public String getSnippet() {
        return camera.getAddress();
    }
}
