package app.camera.settings;

import com.google.android.gms.maps.GoogleMap;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

/**
 * Rebuilds the markers when the map's camera comes to rest, but only while the activity is not yet
 * initialized.
 */
public final class MapRefreshListener implements GoogleMap.OnCameraIdleListener {

   public final CamerasOnMapActivity activity;

   public MapRefreshListener(CamerasOnMapActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCameraIdle() {
      if (!activity.initialized) {
         activity.updateMarkers();
      }
   }
}
