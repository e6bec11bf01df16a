/*
 * Caches a loaded camera list on the map activity and shows its public cameras unless all-cameras
 * mode is on; load failures go to the activity's failure handler.
 */
package app.camera.settings;

import java.util.List;

import app.alarms.CamerasListener;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

public final class CameraListCallback implements CamerasListener {

   public final CamerasOnMapActivity activity;

   public CameraListCallback(CamerasOnMapActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCamerasLoaded(List list) {
      activity.cameraInfos = list;
      // The list is cached either way; showing is skipped if all-cameras mode was switched on
      // while the load was running.
      if (!activity.showAllCameras) {
         activity.showCameras(activity.toPublicCameras(list));
      }
   }

   @Override
   public void onLoadFailed() {
      CamerasOnMapActivity activity = this.activity;
      CamerasOnMapActivity.onCamerasLoadFailed(activity, activity.getString(2131952136));
   }
}
