/*
 * Receives the devices-and-groups reply started by loadGroups. On success with at least one group,
 * it stores the list, builds the GroupTree and the root list, and puts a single GroupsFragment
 * page holding the roots into a new pager adapter. It then refreshes the current-group texts and
 * the check mark. Errors and failed states show a download error message, and the progress bar is
 * hidden in every case.
 */
package app.camera.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.alerts.AlertPagerAdapter;
import groups.GroupTree;
import paging.PageChangeListener;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.DevAndGroupsResponse;
import ru.sytator.mobile.sytator.api.pojo.Group;

public final class GroupsLoadCallback implements MobileRetrofitService.OnMobileRestHandler.OnDevAndGroupsCallback {

    public final CameraGroupsFragment fragment;

    public GroupsLoadCallback(CameraGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String error) {
        CameraGroupsFragment f = fragment;
        View pb = f.progressBar;
        if (pb != null) pb.setVisibility(View.GONE);

        String msg = f.getStringSafe(R.string.warning_data_download_error);
        f.showMessage(msg + " " + error);

        Log.e("getCameraGroups", "getGroups onError: " + error);
    }

    @Override
    public final void onSuccess(RestState state, DevAndGroupsResponse resp) {
        CameraGroupsFragment f = fragment;
        View pb = f.progressBar;
        if (pb != null) pb.setVisibility(View.GONE);

        if (state == RestState.SUCCESS) {
            List<Group> groups = resp.groups;
            // An empty or missing group list leaves the screen as it was and shows no message.
            if (groups != null && !groups.isEmpty()) {
                f.groups = resp.groups;
                GroupTree tree = new GroupTree(f.groups);
                f.groupTree = tree;
                f.rootGroups = new ArrayList<>(tree.roots);

                GroupsFragment gf = new GroupsFragment();
                Bundle args = new Bundle();
                args.putParcelableArrayList("roots", f.rootGroups);
                gf.setArguments(args);
                gf.listener = f;

                // A new adapter is made on each load, so a reload replaces the pager's pages with
                // a fresh root page.
                f.pagerAdapter = new AlertPagerAdapter(f.getFragmentManager());
                f.pagerAdapter.fragments.add(gf);
                f.pager.setAdapter(f.pagerAdapter);

                f.pager.b(new PageChangeListener(2, f));

                // Must run before updateCheckMark, which compares against the selectedGroupId this
                // call sets.
                f.updateCurrentGroup();
                f.updateCheckMark();

                f.loaded = true;
            }
        } else {
            String msg = f.getStringSafe(R.string.warning_data_download_error);
            f.showMessage(msg);
            Log.e("getCameraGroups", "getGroups state ERROR");
        }
    }
}
