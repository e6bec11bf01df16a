/*
 * Handles clicks on the two group controls of CamerasFragment. Mode 0 is set on the group name
 * text and steps to the next loaded group; any other mode is used for the close icon and drops the
 * group filter.
 */
package app.alarms;

import android.view.View;

import java.util.List;

import ru.sytator.mobile.sytator.R;

public final class GroupClickListener implements View.OnClickListener {
    public final int mode;
    public final CamerasFragment fragment;

    public GroupClickListener(CamerasFragment camerasFragment, int i2) {
        this.mode = i2;
        this.fragment = camerasFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CamerasFragment camerasFragment = this.fragment;
                List list = camerasFragment.groups;
                if (list == null) {
                    // With no groups loaded, it resets the search and shows a not-loaded message
                    // instead of cycling.
                    camerasFragment.resetSearch();
                    camerasFragment.showMessage(camerasFragment.getStringSafe(R.string.groups_not_loaded));
                    return;
                }
                // Cycle through the loaded groups
                if (camerasFragment.groupIndex < list.size() - 1) {
                    camerasFragment.groupIndex++;
                } else {
                    camerasFragment.groupIndex = 0;
                }
                CamerasFragment.applyGroupFilter(camerasFragment);
                return;
            default:
                CamerasFragment camerasFragment2 = this.fragment;
                // Set to empty, not null, so that onResume returns to the first group and clears
                // the search instead of reapplying a filter.
                camerasFragment2.groupFilter = "";
                camerasFragment2.resetSearch();
                return;
        }
    }
}
