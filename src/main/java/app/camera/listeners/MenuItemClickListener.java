package app.camera.listeners;

import app.device.Dispatcher;

// staged (imports of the staged lines: camera groups):
/*
import app.camera.settings.CameraGroupsFragment;
import app.camera.settings.CreateGroupClickListener;

import app.ui.dialogs.DialogClickListener;

import tree.GroupTree;
*/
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
                Dispatcher.getInstance();
                Intent intent = new Intent(activity, CameraSettingsActivity.class);
                intent.putExtra("camera_info", activity.cameraInfo);
                activity.startActivity(intent);
                // Players are released after the settings screen has been started, so playback
                // stops while settings are open.
                activity.releasePlayers();
                return false;
            }
            default: {
                // staged (camera groups):
                /*
                boolean isDemo = MobileRetrofitService.getInstance().isDemo();
                CameraGroupsFragment fGroups = (CameraGroupsFragment) target;
                // Demo accounts get a message in place of the dialog.
                if (isDemo) {
                    fGroups.showMessage(fGroups.getStringSafe(R.string.demo_unavailable_feature));
                } else {
                    GroupTree groupTree = fGroups.groupTree;
                    String loadedPath;
                    if (groupTree != null) {
                        loadedPath = groupTree.findPath(fGroups.selectedGroupId);
                        // loaded is true when no group path is found. Then the title and load
                        // button are hidden and the remaining two buttons split the width equally.
                        if (loadedPath.isEmpty()) {
                            fGroups.loaded = true;
                        } else {
                            fGroups.loaded = false;
                        }
                    } else {
                        fGroups.loaded = true;
                        loadedPath = "";
                    }

                    AlertDialog.Builder alertCreate = new AlertDialog.Builder(fGroups.requireActivity(), R.style.AlertStyle);
                    View viewAdd = fGroups.getLayoutInflater().inflate(R.layout.create_layout_dialog, (ViewGroup) fGroups.requireView().findViewById(R.id.layoutCreatePerson));
                    alertCreate.setView(viewAdd);
                    EditText input = viewAdd.findViewById(R.id.inputGroupName);

                    TextView textGroupName = viewAdd.findViewById(R.id.textTitle);
                    textGroupName.setVisibility(fGroups.loaded ? View.GONE : View.VISIBLE);
                    textGroupName.setText(fGroups.getString(R.string.load_folder_name, loadedPath));
                    AlertDialog alertDialog = alertCreate.create();

                    TextView textCreate = viewAdd.findViewById(R.id.textCreate);
                    textCreate.setOnClickListener(new CreateGroupClickListener(fGroups, input, alertDialog, 0));

                    TextView textLoad = viewAdd.findViewById(R.id.textLoad);
                    textLoad.setVisibility(fGroups.loaded ? View.GONE : View.VISIBLE);
                    textLoad.setOnClickListener(new CreateGroupClickListener(fGroups, input, alertDialog, 1));
                    TextView textCancel = viewAdd.findViewById(R.id.textCancel);
                    textCancel.setOnClickListener(new DialogClickListener(alertDialog, 17));
                    if (fGroups.loaded) {
                        // -2 is WRAP_CONTENT height; width 0 with a weight lets the layout share
                        // space by weight.
                        textCancel.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.5F));
                        textCreate.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.5F));
                    } else {
                        // With the load button shown each button gets weight 0.3, and create reads
                        // "ok".
                        textCancel.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.3F));
                        textCreate.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.3F));
                        textCreate.setText(fGroups.getString(R.string.ok));
                    }
                    alertDialog.show();
                }
                */
                // Returns false in every case, so the menu click is not marked as handled.
                return false;
            }
        }
    }
}
