/*
 * Handles the server's answer to a group creation request. The progress bar is hidden either way;
 * a success reloads the groups and shows a success message, while a failure shows the server's
 * response text and logs an error.
 */
package app.camera.settings;

import android.util.Log;
import android.view.View;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;

public final class CreateGroupCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {

    public final CameraGroupsFragment fragment;

    public CreateGroupCallback(CameraGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(RestState state, String response) {
        CameraGroupsFragment f = fragment;
        View pb = f.progressBar;
        if (pb != null) pb.setVisibility(View.GONE);

        if (state == RestState.SUCCESS) {
            f.loadGroups();

            // Read through getStringSafe because the fragment may be detached by the time the
            // reply comes.
            String success = f.getStringSafe(R.string.success);
            f.showMessage(success);
        } else {
            f.showMessage(response);
            Log.e("createNewGroup", "createNewGroup state ERROR");
        }
    }
}
