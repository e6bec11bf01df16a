/*
 * Lets the user see and change which group a camera belongs to. On each resume it asks the server
 * for devices and groups, and GroupsLoadCallback then stores the list, builds a GroupTree and
 * fills the pager with a page of root groups. showGroup reacts to a picked group id: it either
 * enables saving and shows the picked name, or falls back to the camera's current group through
 * updateCurrentGroup. The listener and callback classes in this package read selectedGroupId,
 * groupTree and the views directly, and they call back into loadGroups, disableSaveButton and
 * showMessage.
 */
package app.camera.settings;

import app.device.DispatchRunnable;
import app.ui.overlay.StringConsumer;
import app.camera.listeners.MenuItemClickListener;
import app.alerts.AlertPagerAdapter;
import groups.GroupTree;
import prefs.AppPrefs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.api.pojo.Group;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public class CameraGroupsFragment extends Fragment implements GroupSelectionListener {

    /**
     * Root groups of the last loaded tree, handed to the pager's first page as a parcelable list
     * under "roots".
     */
    public ArrayList rootGroups;
    public AlertPagerAdapter pagerAdapter;
    public ImageView checkIcon;
    public GroupTree groupTree;
    public CameraInfo camera;
    /**
     * Flat group list from the last successful load. It is null until then, and several methods
     * check for that before touching the camera's group.
     */
    public List groups;
    public TextView groupNameView;
    public TextView cameraNameView;
    public Button saveButton;
    public ProgressBar progressBar;
    public ViewPager pager;
    /**
     * Id of the last chosen group. showGroup treats values of zero or below as no selection, and
     * the create, copy and move actions read it.
     */
    public int selectedGroupId;
    public boolean loaded;
    public int position;
    /**
     * Set only when the attached Activity implements StringConsumer. When it is null, showMessage
     * falls back to a toast.
     */
    public StringConsumer host;
    public TextView previousButton;

    public CameraGroupsFragment() {
        AppPrefs.getInstance();
        loaded = true;
    }

    /**
     * Posts a DispatchRunnable built with mode 12 and both texts, to run after 500 ms. The
     * no-argument Handler binds to the calling thread's Looper, so the caller must be on a thread
     * that has one.
     */
    public static void postDelayedReload(CameraGroupsFragment fragment, String firstText, String secondText) {
        new Handler().postDelayed(new DispatchRunnable(fragment, firstText, secondText, 12), 500L);
    }

    /**
     * A positive id, say 5, turns the save button on and shows groupTree's name for 5, so
     * groupTree must already be loaded. Zero or below disables saving and lets updateCurrentGroup
     * restore the camera's own group. In both cases the check mark is then recomputed from
     * selectedGroupId.
     */
    public final void showGroup(int groupId) {
        int primaryTextColor = P0.c_2.a(SYTATORApplication.appContext, R.color.colorGray600);
        int secondaryTextColor = P0.c_2.a(SYTATORApplication.appContext, R.color.colorTransition);

        if (groupId > 0) {
            View button = saveButton;
            if (button != null) {
                Drawable backgroundDrawable = P0.b_2.b(SYTATORApplication.appContext, R.drawable.rc_shape_create_btn);
                button.setBackground(backgroundDrawable);
                int textColor = P0.c_2.a(SYTATORApplication.appContext, R.color.colorBlue600);
                saveButton.setTextColor(textColor);
                saveButton.setEnabled(true);
            }

            // Dereferences camera and cameraNameView, which onCreateView sets only when a camera
            // argument was given.
            String cameraName = camera.name;
            String currentWithNameText = getString(R.string.current_camera_group_with_preference, cameraName);
            cameraNameView.setText(currentWithNameText);

            String selectedGroupName = groupTree.getGroupName(groupId);
            groupNameView.setText(selectedGroupName);
            groupNameView.setTextColor(primaryTextColor);
        } else {
            disableSaveButton();

            String noSelectedText = getString(R.string.group_not_selected_preference);
            groupNameView.setText(noSelectedText);
            groupNameView.setTextColor(secondaryTextColor);

            // Runs after the not-selected text is set, so if the camera's group is found, its name
            // replaces that text.
            updateCurrentGroup();
        }

        updateCheckMark();
    }

    public final void disableSaveButton() {
        Button button = saveButton;
        if (button != null) {
            Drawable backgroundDrawable = P0.b_2.b(SYTATORApplication.appContext, R.drawable.rc_shape_create_btn_disabled);
            button.setBackground(backgroundDrawable);
            int textColor = P0.c_2.a(SYTATORApplication.appContext, R.color.colorGray500);
            saveButton.setTextColor(textColor);
            saveButton.setEnabled(false);
        }
    }

    /**
     * Every load goes through GroupsLoadCallback, which hides the bar again on both success and
     * error.
     */
    public final void loadGroups() {
        View pb = progressBar;
        if (pb != null) pb.setVisibility(View.VISIBLE);

        MobileRetrofitService.getInstance().getDevAndGroups(new GroupsLoadCallback(this));
    }

    /**
     * Fragment.getString needs an attached context and throws once the fragment is detached.
     * Server callbacks can arrive after that, so they read strings here through the application
     * context.
     */
    public final String getStringSafe(int resId) {
        return isAdded() ? getString(resId) : SYTATORApplication.appContext.getString(resId);
    }

    /**
     * Ids are compared as strings. With no match nothing changes; with several matches the last
     * one wins, because the loop does not stop. A group id that is not a plain integer makes
     * parseInt throw.
     */
    public final void updateCurrentGroup() {
        if (isAdded() && getView() != null && groups != null && camera != null
                && cameraNameView != null && groupNameView != null) {

            int colorTextBlue200 = P0.c_2.a(SYTATORApplication.appContext, R.color.colorGray600);

            for (Group g : (List<Group>) groups) {
                if (g.getGroup_id().equals(camera.getGroupId())) {
                    String currentCameraGroupText = getString(R.string.current_camera_group, camera.name);
                    cameraNameView.setText(currentCameraGroupText);

                    String groupName = g.getGroup_name();
                    groupNameView.setText(groupName);
                    groupNameView.setTextColor(colorTextBlue200);

                    selectedGroupId = Integer.parseInt(g.getGroup_id());
                }
            }
        }
    }

    public final void showMessage(String message) {
        if (host == null) {
            Toast.makeText(SYTATORApplication.appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            StringConsumer consumer = host;
            consumer.accept(message);
        }
    }

    /**
     * Shows the check only when selectedGroupId, turned into text, equals the camera's group id
     * exactly: 7 matches "7" but not "07".
     */
    public final void updateCheckMark() {
        if (groups != null && camera != null) {
            ImageView imageView = checkIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);

                String selectedGroupIdStr = String.valueOf(selectedGroupId);
                String cameraGroupId = camera.getGroupId();
                if (selectedGroupIdStr.equals(cameraGroupId)) {
                    checkIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Lets the hosting Activity take messages instead of toasts.
        if (context instanceof StringConsumer) {
            host = (StringConsumer) context;
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_group_settings, menu);
        MenuItem item = menu.findItem(R.id.action_refresh_group);
        // The refresh item is wired to MenuItemClickListener mode 1 on this fragment.
        item.setOnMenuItemClickListener(new MenuItemClickListener(1, this));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // camera stays null when no "camera_info" argument is passed, and then the camera-name
        // view is never looked up below.
        if (getArguments() != null) {
            camera = getArguments().getParcelable("camera_info");
        }

        View view = inflater.inflate(R.layout.fragment_camera_groups, container, false);
        progressBar = view.findViewById(R.id.progress_bar);

        saveButton = view.findViewById(R.id.save_button);
        // Listener modes: 0 on save opens the copy dialog, 1 on the back button steps the pager
        // back, and 2 on the check icon opens the move dialog.
        saveButton.setOnClickListener(new GroupActionClickListener(this, 0));
        // Saving starts off disabled until a positive group id reaches showGroup.
        disableSaveButton();

        if (camera != null) {
            cameraNameView = view.findViewById(R.id.current_camera_group_with_preference);
            String cameraNameText = getString(R.string.current_camera_group_with_preference, camera.name);
            cameraNameView.setText(cameraNameText);
        }

        groupNameView = view.findViewById(R.id.selected_group);

        previousButton = view.findViewById(R.id.back_to_previous_group_button);
        previousButton.setOnClickListener(new GroupActionClickListener(this, 1));
        pager = view.findViewById(R.id.viewpager);

        checkIcon = view.findViewById(R.id.check_icon);
        checkIcon.setOnClickListener(new GroupActionClickListener(this, 2));

        // Without this call, onCreateOptionsMenu is never invoked and the refresh item does not
        // appear.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Groups are fetched again on each resume, so the list reflects the server whenever the
        // screen returns.
        loadGroups();
    }
}
