package app.alerts;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.recyclerview.widget.RecyclerView;

import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * One click handler shared by two lists; the mode chosen at construction decides which list it
 * serves and how the owner is cast.
 */
public final class SelectionClickListener
        implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int position;

    public SelectionClickListener(final RecyclerView.Adapter owner, final int position, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        // mode 0 selects a playback speed, any other mode selects a camera group
        switch (mode) {
            // Any non-zero mode expects a TariffAdapter whose holder binding targets a
            // GroupsFragment; another owner type fails the cast.
            default:
                // staged (camera groups, job 38): final TariffAdapter owner = (TariffAdapter) this.owner;
                // staged (camera groups, job 38): final GroupsFragment listener = (GroupsFragment) ((Binding) owner.holder).target;
                // staged (camera groups, job 38): final GroupNode node = (GroupNode) listener.roots.get(position);
                // staged (camera groups, job 38): final GroupSelectionListener listener2 = listener.listener;
                // staged (camera groups, job 38): if (listener2 != null) {
                // staged (camera groups, job 38): final CameraGroupsFragment showGroup = (CameraGroupsFragment) listener2;
                // staged (camera groups, job 38): // The group id is stored as text, so a non-numeric id throws here.
                // staged (camera groups, job 38): final int groupId = Integer.parseInt(node.group.getGroup_id());
                // staged (camera groups, job 38): GroupNode group = null;
                // staged (camera groups, job 38): // Searches every root tree and stops at the first match; group stays null when
                // staged (camera groups, job 38): // no tree holds the id.
                // staged (camera groups, job 38): final Iterator iterator = showGroup.rootGroups.iterator();
                // staged (camera groups, job 38): while (iterator.hasNext()) {
                // staged (camera groups, job 38): group = ((GroupNode) iterator.next()).findNode(groupId);
                // staged (camera groups, job 38): if (group != null) {
                // staged (camera groups, job 38): break;
                // staged (camera groups, job 38): }
                // staged (camera groups, job 38): }
                // staged (camera groups, job 38): if (group != null) {
                // staged (camera groups, job 38): // A group with children gets a new pager page listing them, so the user
                // staged (camera groups, job 38): // can drill one level further.
                // staged (camera groups, job 38): if (!group.children.isEmpty()) {
                // staged (camera groups, job 38): final ArrayList childNodes = new ArrayList<>(group.children);
                // staged (camera groups, job 38): final GroupsFragment childFragment = new GroupsFragment();
                // staged (camera groups, job 38): final Bundle arguments = new Bundle();
                // staged (camera groups, job 38): arguments.putParcelableArrayList("roots", childNodes);
                // staged (camera groups, job 38): final Group group2 = group.group;
                // staged (camera groups, job 38): if (group2 != null) {
                // staged (camera groups, job 38): arguments.putParcelable("data", group2);
                // staged (camera groups, job 38): }
                // staged (camera groups, job 38): childFragment.setArguments(arguments);
                // staged (camera groups, job 38): childFragment.listener = showGroup;
                // staged (camera groups, job 38): showGroup.pagerAdapter.fragments.add(childFragment);
                // staged (camera groups, job 38): showGroup.pagerAdapter.notifyDataSetChanged();
                // staged (camera groups, job 38): // Moves to the index equal to the new size, one past the last page;
                // staged (camera groups, job 38): // the pager clamps it to the page just added.
                // staged (camera groups, job 38): showGroup.pager.setCurrentItem(showGroup.pagerAdapter.fragments.size());
                // staged (camera groups, job 38): }
                // staged (camera groups, job 38): showGroup.showGroup(groupId);
                // staged (camera groups, job 38): }
                // staged (camera groups, job 38): // Recorded even when no tree contains the id.
                // staged (camera groups, job 38): showGroup.selectedGroupId = groupId;
                // staged (camera groups, job 38): ((CameraGroupsFragment) listener.listener).showGroup(Integer.parseInt(node.group.getGroup_id()));
                // staged (camera groups, job 38): }
                // staged (camera groups, job 38): // Selection is updated whether or not a listener is attached.
                // staged (camera groups, job 38): owner.selected = position;
                // staged (camera groups, job 38): owner.notifyChanged();
                // staged (camera groups, job 38): return;
                return;
            case 0:
                final QualityAdapter qualityAdapter = (QualityAdapter) this.owner;
                final int selectedIndex = position;
                final CameraActivity activity = qualityAdapter.listener.activity;
                // Row 0 restarts archive playback from the stored start and duration instead of
                // changing speed.
                if (selectedIndex == 0) {
                    activity.seekArchive(activity.startTimeMillis, activity.durationMillis);
                    activity.scrollTimelineTo(activity.alertIndex);
                    activity.resetPlaybackState();
                    activity.alertDialog.dismiss();
                } else {
                    activity.speedIndex = selectedIndex;
                    // The row index also indexes the speed value and label arrays, so both arrays
                    // must have at least as many entries as this list.
                    activity.playbackSpeed = activity.getResources().getIntArray(2130903046)[selectedIndex];
                    CameraActivity.playArchiveUrl(activity);
                    activity.speedText.setText(activity.getResources().getStringArray(2130903047)[selectedIndex]);
                    activity.alertDialog.dismiss();
                }
                qualityAdapter.selected = selectedIndex;
                qualityAdapter.notifyDataSetChanged();
        }
    }
}
