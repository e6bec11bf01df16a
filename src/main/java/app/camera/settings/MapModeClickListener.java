/*
 * Switches the camera map between its two modes. Action 0 turns on all-cameras mode and reloads
 * through the activity. Any other action turns that mode off and shows only public cameras, either
 * from the cached list or, when that list is empty, from a fetch through CamerasRepository with a
 * CameraListCallback. Both paths then restyle the two tab views.
 */
package app.camera.settings;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;
import ru.sytator.mobile.sytator.ui.main.CamerasRepository;

public final class MapModeClickListener implements View.OnClickListener {
   /**
    * 0 selects all-cameras mode; any other value selects public-only mode.
    */
   public final int action;

   public final CamerasOnMapActivity activity;

   public final TextView firstTab;

   public final TextView secondTab;

   public MapModeClickListener(CamerasOnMapActivity activity, TextView textView, TextView textView2, int action) {
      this.action = action;
      this.activity = activity;
      this.firstTab = textView;
      this.secondTab = textView2;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0:
            activity.showAllCameras = true;
            activity.emptyNotified = false;
            activity.loadCameras();
            firstTab.setBackground(ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231006));
            firstTab.setTextColor(ContextCompat.getColor(SYTATORApplication.appContext, 2131100581));
            secondTab.setBackground(ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231008));
            secondTab.setTextColor(ContextCompat.getColor(SYTATORApplication.appContext, 2131099688));
            break;
         default:
            activity.showAllCameras = false;
            activity.resetMapZoom();
            // An empty cache triggers a fetch; CameraListCallback shows the result only if the
            // mode is still public-only when the result arrives.
            if (!activity.cameraInfos.isEmpty()) {
               activity.showCameras(activity.toPublicCameras(activity.cameraInfos));
            } else {
               activity.setLoading(true);
               CamerasRepository.getInstance().getCameras(new CameraListCallback(activity));
            }
            firstTab.setBackground(ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231006));
            firstTab.setTextColor(ContextCompat.getColor(SYTATORApplication.appContext, 2131100581));
            secondTab.setBackground(ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231008));
            secondTab.setTextColor(ContextCompat.getColor(SYTATORApplication.appContext, 2131099688));
      }
   }
}
