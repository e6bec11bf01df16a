/*
 * Handles the reply to a camera groups request for a CamerasFragment. Every outcome first hides
 * the fragment's progress bar. A successful reply with groups is sorted, stored on the fragment
 * and applied through applyGroupFilter. An error, a failed state or an empty list instead resets
 * the search and shows a message.
 */
package app.alarms;

import android.util.Log;
import android.view.View;

import app.sort.SortComparator;

import java.util.Collections;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.DevAndGroupsResponse;

public final class GroupsLoadCallback implements
        MobileRetrofitService.OnMobileRestHandler.OnDevAndGroupsCallback {

    public final CamerasFragment fragment;

    public GroupsLoadCallback(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String message) {
        CamerasFragment fragment = this.fragment;
        var progress = fragment.progressBar;
        // The null check lets the callback run when the fragment has no progress bar.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        fragment.resetSearch();
        // The server's message is appended after a space to the localized failure text.
        fragment.showMessage(fragment.getStringSafe(R.string.failed_load_data) + " " + message);
        Log.e("getAllCamerasGroups", "getAllCamerasGroups onError: " + message);
    }

    @Override
    public final void onSuccess(RestState state, DevAndGroupsResponse body) {
        var fragment = this.fragment;
        var progress = fragment.progressBar;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        if (state == RestState.SUCCESS) {
            // Only a SUCCESS state reads body, and a null group list counts the same as an empty
            // one.
            boolean valid = body.groups != null && body.groups.size() > 0;
            if (valid) {
                // The list is sorted in place before it is stored, so applyGroupFilter works on
                // the sorted order.
                Collections.sort(body.groups, new SortComparator(22));
                fragment.groups = body.groups;
                CamerasFragment.applyGroupFilter(fragment);
            } else {
                fragment.resetSearch();
                fragment.showMessage(fragment.getStringSafe(R.string.no_groups));
            }
        } else {
            fragment.resetSearch();
            fragment.showMessage(fragment.getStringSafe(R.string.failed_load_data));
            Log.e("getAllCamerasGroups", "getAllCamerasGroups state ERROR");
        }
    }
}
