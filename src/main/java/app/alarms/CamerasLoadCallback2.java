/*
 * Handles the reply to a camera-list request for a CamerasRepository and reports the result to a
 * CamerasListener. Only a SUCCESS state with a non-empty list counts as loaded. In that case the
 * list is stored in the repository, the listener is told, and the camera count plus flags for at
 * least two and at least five cameras go to preferences. Every other outcome, including onError,
 * calls onLoadFailed and logs. CamerasRepository.onLoadFinished runs last on every path.
 */
package app.alarms;

import android.util.Log;

import prefs.AppPrefs;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.DevAndGroupsResponse;

public final class CamerasLoadCallback2 implements MobileRetrofitService.OnMobileRestHandler.OnDevAndGroupsCallback {
    public final CamerasListener listener;
    public final CamerasRepository repository;

    public CamerasLoadCallback2(CamerasRepository repository, CamerasListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public final void onError(String err) {
        listener.onLoadFailed();
        Log.e("CamerasRepository", "getCameras onError: " + err);
        CamerasRepository.onLoadFinished(this.repository);
    }

    @Override
    public final void onSuccess(RestState state, DevAndGroupsResponse response) {
        if (state == RestState.SUCCESS) {
            AppPrefs prefs = this.repository.prefs;
            // The fetch time is stamped for any SUCCESS state, even when the list then turns out
            // empty.
            prefs.preferences.edit().putLong("last_time_get_cameras", System.currentTimeMillis()).commit();
            if (response.cameras != null && !response.cameras.isEmpty()) {
                repository.cameras = response.cameras;
                // The listener is told before the preference flags are written, so code it runs
                // still reads the previous values.
                listener.onCamerasLoaded(this.repository.cameras);
                // Fewer than two cameras also switches the grid flag off. For example, 1 camera
                // writes both flags false; 3 cameras write true here and false for the five-camera
                // flag.
                if (this.repository.cameras == null || this.repository.cameras.isEmpty() || this.repository.cameras.size() < 2) {
                    this.repository.prefs.preferences.edit().putBoolean("user_has_more_one_camera", false).commit();
                    this.repository.prefs.preferences.edit().putBoolean("grid_type_cameras_list", false).commit();
                } else {
                    this.repository.prefs.preferences.edit().putBoolean("user_has_more_one_camera", true).commit();
                }
                if (this.repository.cameras == null || this.repository.cameras.isEmpty() || this.repository.cameras.size() < 5) {
                    this.repository.prefs.preferences.edit().putBoolean("user_has_more_five_cameras", false).commit();
                } else {
                    this.repository.prefs.preferences.edit().putBoolean("user_has_more_five_cameras", true).commit();
                }
                // Each value uses its own editor, and commit() writes it synchronously.
                this.repository.prefs.preferences.edit().putInt("user_cameras_count", this.repository.cameras.size()).commit();
            } else {
                this.listener.onLoadFailed();
                Log.e("CamerasRepository", "SUCCESS but cameras.isEmpty()");
            }
        } else {
            this.listener.onLoadFailed();
            Log.e("CamerasRepository", "getCameras state ERROR");
        }
        CamerasRepository.onLoadFinished(this.repository);
    }
}
