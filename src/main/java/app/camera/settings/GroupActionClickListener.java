/*
 * Handles three buttons of the camera groups screen, chosen by mode. Mode 0 opens a dialog to copy
 * the camera into the selected group, mode 1 moves the group pager one page back, and any other
 * mode opens a dialog to move the camera into the selected group. In demo mode both dialogs are
 * refused with a registration warning. Both take the group name from groupTree using
 * selectedGroupId, so the groups must have been loaded first.
 */
package app.camera.settings;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import actions.DialogActionListener;
import app.ui.dialogs.DialogClickListener;
import buttons.CancelClickListener;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;

public final class GroupActionClickListener implements View.OnClickListener {

    public final int mode;
    public final CameraGroupsFragment fragment;

    public GroupActionClickListener(CameraGroupsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                boolean demo0 = MobileRetrofitService.getInstance().isDemo();
                CameraGroupsFragment f0 = fragment;
                if (demo0) {
                    String msg = f0.getStringSafe(R.string.warning_reg_for_action);
                    f0.showMessage(msg);
                } else {
                    // groupTree is null until the first successful load, and camera must be set
                    // for the dialog text.
                    String newGroupName = f0.groupTree.getGroupName(f0.selectedGroupId);
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            f0.requireActivity(),
                            R.style.AlertDialog_Checkbox_Material_Theme
                    );
                    // requireActivity throws if the fragment is no longer attached.
                    View title = View.inflate(f0.requireActivity(), R.layout.dialog_item_select_group, null);
                    ((TextView) title.findViewById(R.id.copy_to_group_text)).setText(
                            f0.getString(R.string.copy_camera_to_group, f0.camera.name, newGroupName));
                    builder.setCustomTitle(title);
                    AlertDialog dialog = builder.create();
                    int copy = R.id.copy_button;
                    ((TextView) title.findViewById(copy)).setOnClickListener(new DialogClickListener(f0, newGroupName, dialog, 3));
                    int cancel = R.id.cancel_button;
                    ((TextView) title.findViewById(cancel)).setOnClickListener(new CancelClickListener(dialog, 19));
                    dialog.show();
                }
                return;
            case 1:
                CameraGroupsFragment f1 = fragment;
                ViewPager vp = f1.pager;
                if (vp != null) {
                    int idx = vp.getCurrentItem();
                    // On the first page there is nothing to go back to, so the click is ignored;
                    // otherwise the pager scrolls smoothly to the previous page.
                    if (idx != 0) {
                        vp.setCurrentItem(idx - 1, true);
                    }
                }
                return;
            default:
                boolean demo1 = MobileRetrofitService.getInstance().isDemo();
                CameraGroupsFragment f2 = fragment;
                if (demo1) {
                    String msg = f2.getStringSafe(R.string.warning_reg_for_action);
                    f2.showMessage(msg);
                } else {
                    String groupName = f2.groupTree.getGroupName(f2.selectedGroupId);
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            f2.requireActivity(),
                            R.style.AlertDialog_Checkbox_Material_Theme
                    );
                    // The move dialog reuses the copy layout: its text view shows the move
                    // message, and its copy button confirms the move through DialogActionListener
                    // mode 8.
                    View title = View.inflate(f2.requireActivity(), R.layout.dialog_item_select_group, null);
                    ((TextView) title.findViewById(R.id.copy_to_group_text)).setText(
                            f2.getString(R.string.move_camera_to_group, f2.camera.name, groupName));
                    builder.setCustomTitle(title);
                    AlertDialog dialog = builder.create();
                    int move = R.id.copy_button;
                    ((TextView) title.findViewById(move)).setOnClickListener(new DialogActionListener(f2, 8, dialog));
                    int cancel = R.id.cancel_button;
                    ((TextView) title.findViewById(cancel)).setOnClickListener(new CancelClickListener(dialog, 16));
                    dialog.show();
                }
        }
    }
}
