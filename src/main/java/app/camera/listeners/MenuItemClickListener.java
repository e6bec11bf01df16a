package app.camera.listeners;

import ru.sytator.mobile.sytator.ui.camera.settings.CameraSettingsActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * Menu click handler; type 0 opens camera settings, any other type opens the create-group dialog.
 */
public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    public final int type;
    public final Object target;

    public MenuItemClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (type) {
            case 0: {
                CameraActivity activity = (CameraActivity) target;
                Intent intent = new Intent(activity, CameraSettingsActivity.class);
                intent.putExtra("camera_info", activity.cameraInfo);
                activity.startActivity(intent);
                // Players are released after the settings screen has been started, so playback
                // stops while settings are open.
                activity.releasePlayers();
                return false;
            }
            default: {
                // staged (camera groups, job 38): boolean isDemo = MobileRetrofitService.getInstance().isDemo();
                // staged (camera groups, job 38): CameraGroupsFragment fGroups = (CameraGroupsFragment) target;
                // staged (camera groups, job 38): // Demo accounts get a message in place of the dialog.
                // staged (camera groups, job 38): if (isDemo) {
                // staged (camera groups, job 38): fGroups.showMessage(fGroups.getStringSafe(R.string.demo_unavailable_feature));
                // staged (camera groups, job 38): } else {
                // staged (camera groups, job 38): GroupTree groupTree = fGroups.groupTree;
                // staged (camera groups, job 38): String loadedPath;
                // staged (camera groups, job 38): if (groupTree != null) {
                // staged (camera groups, job 38): loadedPath = groupTree.findPath(fGroups.selectedGroupId);
                // staged (camera groups, job 38): // loaded is true when no group path is found. Then the title and load
                // staged (camera groups, job 38): // button are hidden and the remaining two buttons split the width equally.
                // staged (camera groups, job 38): if (loadedPath.isEmpty()) {
                // staged (camera groups, job 38): fGroups.loaded = true;
                // staged (camera groups, job 38): } else {
                // staged (camera groups, job 38): fGroups.loaded = false;
                // staged (camera groups, job 38): }
                // staged (camera groups, job 38): } else {
                // staged (camera groups, job 38): fGroups.loaded = true;
                // staged (camera groups, job 38): loadedPath = "";
                // staged (camera groups, job 38): }

                // staged (camera groups, job 38): AlertDialog.Builder alertCreate = new AlertDialog.Builder(fGroups.requireActivity(), R.style.AlertStyle);
                // staged (camera groups, job 38): View viewAdd = fGroups.getLayoutInflater().inflate(R.layout.create_layout_dialog, (ViewGroup) fGroups.requireView().findViewById(R.id.layoutCreatePerson));
                // staged (camera groups, job 38): alertCreate.setView(viewAdd);
                // staged (camera groups, job 38): EditText input = viewAdd.findViewById(R.id.inputGroupName);

                // staged (camera groups, job 38): TextView textGroupName = viewAdd.findViewById(R.id.textTitle);
                // staged (camera groups, job 38): textGroupName.setVisibility(fGroups.loaded ? View.GONE : View.VISIBLE);
                // staged (camera groups, job 38): textGroupName.setText(fGroups.getString(R.string.load_folder_name, loadedPath));
                // staged (camera groups, job 38): AlertDialog alertDialog = alertCreate.create();

                // staged (camera groups, job 38): TextView textCreate = viewAdd.findViewById(R.id.textCreate);
                // staged (camera groups, job 38): textCreate.setOnClickListener(new CreateGroupClickListener(fGroups, input, alertDialog, 0));

                // staged (camera groups, job 38): TextView textLoad = viewAdd.findViewById(R.id.textLoad);
                // staged (camera groups, job 38): textLoad.setVisibility(fGroups.loaded ? View.GONE : View.VISIBLE);
                // staged (camera groups, job 38): textLoad.setOnClickListener(new CreateGroupClickListener(fGroups, input, alertDialog, 1));
                // staged (camera groups, job 38): TextView textCancel = viewAdd.findViewById(R.id.textCancel);
                // staged (camera groups, job 38): textCancel.setOnClickListener(new DialogClickListener(alertDialog, 17));
                // staged (camera groups, job 38): if (fGroups.loaded) {
                // staged (camera groups, job 38): // -2 is WRAP_CONTENT height; width 0 with a weight lets the layout share
                // staged (camera groups, job 38): // space by weight.
                // staged (camera groups, job 38): textCancel.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.5F));
                // staged (camera groups, job 38): textCreate.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.5F));
                // staged (camera groups, job 38): } else {
                // staged (camera groups, job 38): // With the load button shown each button gets weight 0.3, and create reads
                // staged (camera groups, job 38): // "ok".
                // staged (camera groups, job 38): textCancel.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.3F));
                // staged (camera groups, job 38): textCreate.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.3F));
                // staged (camera groups, job 38): textCreate.setText(fGroups.getString(R.string.ok));
                // staged (camera groups, job 38): }
                // staged (camera groups, job 38): alertDialog.show();
                // staged (camera groups, job 38): }
                // Returns false in every case, so the menu click is not marked as handled.
                return false;
            }
        }
    }
}
