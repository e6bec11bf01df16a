package app.alerts;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

// staged (camera groups):
/*
import app.binding.Binding;
import app.camera.settings.CameraGroupsFragment;
*/
import app.camera.settings.GroupSelectionListener;
// staged (camera groups):
/*
import app.camera.settings.GroupsFragment;
import app.groups.GroupNode;
*/
import androidx.recyclerview.widget.RecyclerView;
import app.ui.clicks.TariffAdapter;
import ru.sytator.mobile.sytator.api.pojo.Group;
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
                // staged (camera groups):
                /*
                final TariffAdapter owner = (TariffAdapter) this.owner;
                final GroupsFragment listener = (GroupsFragment) ((Binding) owner.holder).target;
                final GroupNode node = (GroupNode) listener.roots.get(position);
                final GroupSelectionListener listener2 = listener.listener;
                if (listener2 != null) {
                    final CameraGroupsFragment showGroup = (CameraGroupsFragment) listener2;
                    // The group id is stored as text, so a non-numeric id throws here.
                    final int groupId = Integer.parseInt(node.group.getGroup_id());
                    GroupNode group = null;
                    // Searches every root tree and stops at the first match; group stays null when
                    // no tree holds the id.
                    final Iterator iterator = showGroup.rootGroups.iterator();
                    while (iterator.hasNext()) {
                        group = ((GroupNode) iterator.next()).findNode(groupId);
                        if (group != null) {
                            break;
                        }
                    }
                    if (group != null) {
                        // A group with children gets a new pager page listing them, so the user
                        // can drill one level further.
                        if (!group.children.isEmpty()) {
                            final ArrayList childNodes = new ArrayList<>(group.children);
                            final GroupsFragment childFragment = new GroupsFragment();
                            final Bundle arguments = new Bundle();
                            arguments.putParcelableArrayList("roots", childNodes);
                            final Group group2 = group.group;
                            if (group2 != null) {
                                arguments.putParcelable("data", group2);
                            }
                            childFragment.setArguments(arguments);
                            childFragment.listener = showGroup;
                            showGroup.pagerAdapter.fragments.add(childFragment);
                            showGroup.pagerAdapter.notifyDataSetChanged();
                            // Moves to the index equal to the new size, one past the last page;
                            // the pager clamps it to the page just added.
                            showGroup.pager.setCurrentItem(showGroup.pagerAdapter.fragments.size());
                        }
                        showGroup.showGroup(groupId);
                    }
                    // Recorded even when no tree contains the id.
                    showGroup.selectedGroupId = groupId;
                    ((CameraGroupsFragment) listener.listener).showGroup(Integer.parseInt(node.group.getGroup_id()));
                }
                // Selection is updated whether or not a listener is attached.
                owner.selected = position;
                owner.notifyChanged();
                return;
                */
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
