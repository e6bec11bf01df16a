/*
 * Holds one shared camera list in memory and refreshes it from MobileRetrofitService, with the
 * time of the last successful response kept in preferences. getCameras answers from memory or
 * starts a fetch, and reports the list or onFailed to the caller's listener. After each fetch,
 * whether it succeeded or not, the registered alerts listener is told whether any held camera has
 * alerts. A successful, non-empty fetch also writes the camera count and grid-mode flags to
 * preferences.
 */
package ru.sytator.mobile.sytator.ui.main;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.api.pojo.DevAndGroupsResponse;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class CamerasRepository {

    public interface OnGetCamerasListener {
        void onGetCameras(List<CameraInfo> cameras);

        void onFailed();
    }

    private static CamerasRepository instance;

    private List<CameraInfo> cameras = new ArrayList<>();

    /**
     * Created on first call; every caller shares the same list, fetch time and alerts listener.
     */
    public static CamerasRepository getInstance() {
        if (instance == null) {
            instance = new CamerasRepository();
        }
        return instance;
    }

    private final PreferencesController prefController = PreferencesController.getInstance();

    public static final String LAST_TIME_GET_CAMERAS = "last_time_get_cameras";
    private static final long TWO_MINUTES = 2 * 60 * 1000L;
    private static final long FIVE_SECONDS = 5 * 1000L;

    /**
     * Only one alerts listener is held: setting another replaces it, and while it is null the
     * alert checks notify nobody.
     */
    private MainActivity.OnHasAlertsListener hasAlertsListener;

    public void setHasAlertsListener(MainActivity.OnHasAlertsListener listener) {
        this.hasAlertsListener = listener;
    }

    public void getCameras(OnGetCamerasListener onGetCamerasListener) {
        long lastTimeForGetCameras = prefController.getLastTimeGetCameras();

        // Inside the two-minute window the in-memory list is returned as is, unless it is empty
        // because it was cleared or never loaded since the process started.
        if (cameras.isEmpty() || getNow() > lastTimeForGetCameras + TWO_MINUTES) {
            MobileRetrofitService.getInstance().getDevAndGroups(new MobileRetrofitService.OnMobileRestHandler.OnDevAndGroupsCallback() {
                @Override
                public void onSuccess(RestState restState, DevAndGroupsResponse response) {
                    if (restState == RestState.SUCCESS) {
                        // The timestamp is saved on any successful response; an empty in-memory
                        // list is still refetched on the next call.
                        prefController.setLastTimeGetCameras(getNow());
                        if (response.cameras != null && !response.cameras.isEmpty()) {
                            // The response's list is kept by reference and passed to the listener
                            // as the same object, so a later resetCashTime empties the list that
                            // listener received.
                            cameras = response.cameras;
                            onGetCamerasListener.onGetCameras(cameras);
                            // The listener is called before the grid flags and camera count are
                            // written, so a listener that reads those preferences inside the
                            // callback still sees the previous values.
                            checkGridModeBan();
                            prefController.setCamerasCount(cameras.size());
                        } else {
                            onGetCamerasListener.onFailed();
                            Log.e("CamerasRepository", "SUCCESS but cameras.isEmpty()");
                        }
                    } else {
                        onGetCamerasListener.onFailed();
                        Log.e("CamerasRepository", "getCameras state ERROR");
                    }
                    // This also runs on failure, and then checks whatever list is still held from
                    // the last good fetch.
                    checkUserHasAlerts();
                }

                @Override
                public void onError(String error) {
                    onGetCamerasListener.onFailed();
                    Log.e("CamerasRepository", "getCameras onError: " + error);
                    checkUserHasAlerts();
                }
            });

        } else {
            // The listener is called synchronously on the calling thread, with no network request.
            onGetCamerasListener.onGetCameras(cameras);
        }
    }

    //для принудительного обновления
    public void resetCashTime() {
        cameras.clear();
        // Clearing the list already forces the next fetch; the timestamp is also moved back 2
        // minutes 5 seconds so the time test holds too. For example, now = 1,000,000 ms stores
        // 875,000, and 875,000 + 120,000 < 1,000,000.
        prefController.setLastTimeGetCameras(getNow() - (TWO_MINUTES + FIVE_SECONDS));
    }

    //если у юзера больше одной камеры то включаем возможность перехода в grid mode
    private void checkGridModeBan() {
        // Two or more cameras enable grid mode; with one camera or none, the grid-type list
        // setting is also switched off.
        if (cameras != null && !cameras.isEmpty() && cameras.size() >= 2) {
            prefController.setUserHasMoreOneCamera(true);
        } else {
            prefController.setUserHasMoreOneCamera(false);
            prefController.setGridTypeCamerasList(false);
        }
    }

    /**
     * Reports true as soon as one camera has alerts and stops there; otherwise it reports false.
     */
    private void checkUserHasAlerts() {
        if (cameras == null) return;
        if (cameras.isEmpty() && hasAlertsListener != null) hasAlertsListener.onChange(false);
        for (CameraInfo cam : cameras) {
            if (cam.hasAlerts() && hasAlertsListener != null) {
                hasAlertsListener.onChange(true);
                return;
            }
        }
        if (hasAlertsListener != null) hasAlertsListener.onChange(false);
    }

    private Long getNow() {
        return System.currentTimeMillis();
    }
}
