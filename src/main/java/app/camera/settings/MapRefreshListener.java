package app.camera.settings;

import app.maps.LocationListener;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

/**
 * Rebuilds the markers when the location changes, but only while the activity is not yet
 * initialized.
 */
public final class MapRefreshListener implements LocationListener {

   public final CamerasOnMapActivity activity;

   public MapRefreshListener(CamerasOnMapActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLocationUpdated() {
      if (!activity.initialized) {
         activity.updateMarkers();
      }
   }
}
