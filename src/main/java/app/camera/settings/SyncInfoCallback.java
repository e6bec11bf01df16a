/*
 * Parses the reply to the sync-info request that CameraStorageFragment starts and stores whether
 * cloud sync is on. The JSON must hold a success object with a cloud_sync member. If either is
 * missing, or the state is not SUCCESS, the fragment is left unchanged.
 */
package app.camera.settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;

public final class SyncInfoCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {
    public final CameraStorageFragment cameraStorageFragment;

    public SyncInfoCallback(CameraStorageFragment cameraStorageFragment) {
        this.cameraStorageFragment = cameraStorageFragment;
    }

    @Override
    public final void onCallback(RestState state, String str) {
        switch (state) {
            case SUCCESS:
                JsonObject members = JsonParser.parseString(str).getAsJsonObject();
                if (members.has("success")) {
                    JsonObject successMembers = members.get("success").getAsJsonObject();
                    if (successMembers.has("cloud_sync")) {
                        // Only the string "1" counts as enabled; for example "0" or "true" both
                        // give false.
                        boolean enabled = successMembers.get("cloud_sync").getAsString().equals("1");
                        CameraStorageFragment fragment = this.cameraStorageFragment;
                        fragment.cloudSyncEnabled = enabled;
                        CameraStorageFragment.updateSyncStatus(fragment);
                        return;
                    }
                    return;
                }
                return;

            default:
                return;

        }
    }
}
