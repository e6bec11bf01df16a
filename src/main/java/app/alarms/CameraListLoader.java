package app.alarms;

import java.util.ArrayList;
import java.util.List;

import app.storage.AppPrefs;
import app.ui.util.ContentWrapper;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

public final class CameraListLoader {

    public static CameraListLoader instance;
    public final AppPrefs prefs = AppPrefs.getInstance();
    public List<CameraInfo> cameras = new ArrayList<>();
    public ContentWrapper listener;

    public static CameraListLoader getInstance() {
        if (instance == null) {
            instance = new CameraListLoader();
        }
        return instance;
    }


    public final void loadCameras(CamerasListener callback) {
        long lastTime = prefs.preferences.getLong("last_time_get_cameras", 0L);
        if (this.cameras == null || this.cameras.isEmpty() || System.currentTimeMillis() > lastTime + 120000L) {
            MobileRetrofitService.getInstance()
                    .getDevAndGroups(new CamerasLoadCallback2(this, callback));
        } else {
            callback.onCamerasLoaded(this.cameras);
        }
    }
    public final void invalidate() {
        cameras.clear();
        // Moves the last load time back so the next request reloads the cameras
        long tempTimeMillis = System.currentTimeMillis() - 125000L;
        prefs.preferences.edit().putLong("last_time_get_cameras", tempTimeMillis).commit();
    }


    public static void updateAlertIndicator(CameraListLoader manager) {
        if (manager.cameras == null) {
            return;
        }
        if (manager.cameras.isEmpty() && manager.listener != null) {
            manager.listener.setSettingsTabVisible(false);
        }
        for (CameraInfo c : manager.cameras) {
            if (c.hasAlerts() && manager.listener != null) {
                manager.listener.setSettingsTabVisible(true);
                return;
            }
        }
        if (manager.listener != null) {
            manager.listener.setSettingsTabVisible(false);
        }
    }

}
