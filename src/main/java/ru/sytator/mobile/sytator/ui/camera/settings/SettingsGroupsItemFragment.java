/*
 * Lets the user choose a group for one camera from a paged group hierarchy, move the camera into
 * that group or out of any group, and create or delete groups on the server. Each resume loads the
 * group list, builds the tree roots through GroupsHelper and resets the ViewPager to a single root
 * page. Child GroupItemFragment pages report picks back through OnHierarchyChangeLevel, and a
 * deeper page is pushed when the chosen category has subgroups. lastCategoryId holds the chosen
 * category and is shared by the apply, remove-from-group and create paths, while the page listener
 * trims trailing pages when the user moves backward. Each user action that changes server data is
 * first guarded against demo accounts, and results and errors are shown through a banner.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.api.pojo.DevAndGroupsResponse;
import ru.sytator.mobile.sytator.api.pojo.Group;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.utils.adapters.GroupsViewPagerAdapter;
import ru.sytator.mobile.sytator.utils.analytics.MetricaManager;
import ru.sytator.mobile.sytator.utils.helpers.GroupsHelper;
import ru.sytator.mobile.sytator.utils.helpers.Tree;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class SettingsGroupsItemFragment extends Fragment implements OnHierarchyChangeLevel {

    /**
     * Sent to the server as the target group id to take the camera out of its group; moveToGroup
     * uses the same request for moving into a real group.
     */
    private static final int DELETE_FROM_GROUP = -1;

    /**
     * Banner sink of the host activity, set in onAttach only when the activity implements the
     * interface; while it is null, showBanner falls back to a Toast.
     */
    private OnNotificationListener listener;

    private final PreferencesController prefController = PreferencesController.getInstance();

    /**
     * Top-level trees of the hierarchy built by GroupsHelper; replaced on every successful load
     * and searched by changeHierarchyLevel to resolve a category id.
     */
    private ArrayList<Tree> roots;
    private GroupsViewPagerAdapter adapter;
    private ViewPager pager;
    private CameraInfo cameraInfo;
    private TextView backBtn;
    private TextView hierarchyGroupsTitle;
    private TextView hierarchyGroupsTextField;
    private Button applyBtn;
    /**
     * Id of the category the user last chose or the camera currently belongs to; the apply,
     * remove-from-group and create dialogs all act on it, and it stays 0 until something sets it.
     */
    private int lastCategoryId;
    /**
     * Index of the page selected last, compared with the new index in onPageSelected to detect a
     * backward move.
     */
    private int current;

    private ProgressBar progressBar;

    private ImageView deleteCameraFromGroupBtn;

    /**
     * Flat group list from the last non-empty load; it is null until then, which keeps
     * setCurrentGroupDataOnUi, the delete button check and the move success banner inactive.
     */
    private List<Group> groups;
    private GroupsHelper helper;
    /**
     * Decided again in showCreateNewGroupDialog: true when there is no selected hierarchy name,
     * which hides the hint and the to-root button.
     */
    private boolean isRoot = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The camera being edited arrives as a parcelable under camera_info; without arguments
        // cameraInfo stays null, and viewInit then skips the title lookup.
        if (getArguments() != null) {
            cameraInfo = getArguments().getParcelable("camera_info");
        }

        View view = inflater.inflate(R.layout.fragment_settings_groups, container, false);

        viewInit(view);

        // Needed so that onCreateOptionsMenu is called and the create-group item appears.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host that does not implement the interface leaves listener null, so banners become
        // toasts.
        if (context instanceof OnNotificationListener) {
            listener = (OnNotificationListener) context;
        }
    }

    private void viewInit(View view) {

        progressBar = view.findViewById(R.id.groups_progress_bar);
        applyBtn = view.findViewById(R.id.apply_group_btn);
        applyBtn.setOnClickListener(v -> {
            // Demo accounts get a banner and no dialog; the same guard covers the delete,
            // remove-from-group and create entry points.
            if (MobileRetrofitService.getInstance().isDemo()) {
                showBanner(safeString(R.string.error_demo_user_access));
                return;
            }

            showApplyDialog();
        });
        // Apply starts disabled; only changeHierarchyGroupsTextField with a positive category id
        // enables it.
        disableButton();

        // hierarchyGroupsTitle is looked up only here, so it stays null when there is no camera
        // info.
        if (cameraInfo != null) {
            hierarchyGroupsTitle = view.findViewById(R.id.hierarchy_groups_title);
            hierarchyGroupsTitle.setText(getString(R.string.hierarchy_groups_container_title, cameraInfo.name));
        }

        hierarchyGroupsTextField = view.findViewById(R.id.settings_hierarchy_groups_text_view);

        backBtn = view.findViewById(R.id.settings_back);
        backBtn.setOnClickListener(v -> {
            // The null check covers a click that arrives before the pager field is assigned below.
            if (pager != null) {
                goBack();
            }
        });

        pager = view.findViewById(R.id.edit_settings_groups_pager);

        deleteCameraFromGroupBtn = view.findViewById(R.id.delete_from_group);
        deleteCameraFromGroupBtn.setOnClickListener(v -> {
            if (MobileRetrofitService.getInstance().isDemo()) {
                showBanner(safeString(R.string.error_demo_user_access));
                return;
            }

            showDeleteFromGroupDialog();
        });
    }

    /**
     * Rebuilds the pager from scratch with a single page that holds the root trees, so any deeper
     * pages from before a reload are dropped; called after each successful load.
     */
    private void initGroupAdapters() {
        // Null group data marks the root page; deeper pages get the parent's group data in
        // addHierarchy.
        GroupItemFragment tagsFragment = GroupItemFragment.newInstance(roots, null);
        tagsFragment.setHierarchyListener(this);

        adapter = new GroupsViewPagerAdapter(getFragmentManager());
        adapter.addFragment(tagsFragment);
        pager.setAdapter(adapter);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private boolean isBackward = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                isBackward = position < 0;
            }

            @Override
            public void onPageSelected(int position) {

                // Moving back trims the page just after the selected one, so the pager only holds
                // the path to the current level; for example, going from page 2 to page 1 removes
                // page 2, and a later drill-down appends a fresh page in its place.
                if (current > position) {
                    adapter.removeItem(position + 1);
                }

                // The back control is shown only below the root page.
                backBtn.setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);

                current = position;

                GroupItemFragment item2 = (GroupItemFragment) adapter.getItem(current);

                // The category id carried by the selected page becomes lastCategoryId and drives
                // the text field and the apply state.
                int categoryId = item2.getCategoryId();
                lastCategoryId = categoryId;

                changeHierarchyGroupsTextField(categoryId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Called by a page when the user picks a category. It resolves the id in the first root tree
     * that contains it, pushes a deeper page if that node has subgroups and refreshes the text.
     * lastCategoryId is updated even when no tree holds the id; in that case the text and the
     * apply state are left as they were.
     */
    @Override
    public void changeHierarchyLevel(int categoryId) {
        Tree category = null;

        for (Tree root : roots) {
            category = root.getNodeByID(categoryId);
            if (category != null) {
                break;
            }
        }

        if (category != null) {
            addHierarchy(category);
            changeHierarchyGroupsTextField(categoryId);
        }

        setCurrentCategoryId(categoryId);
    }

    /**
     * Only categories with subgroups get a new page; a leaf keeps the current page and just
     * becomes the selection. The subgroup list is copied into a new ArrayList before it is handed
     * to the page.
     */
    private void addHierarchy(Tree category) {

        if (!category.getSubs().isEmpty()) {

            GroupItemFragment tagsFragment =
                    GroupItemFragment.newInstance(new ArrayList<>(category.getSubs()), category.getGroupData());
            tagsFragment.setHierarchyListener(this);

            adapter.addFragment(tagsFragment);
            adapter.notifyDataSetChanged();
            // getCount() is one past the last index, and ViewPager clamps it to the last page,
            // which is the one just added; the resulting onPageSelected then updates current and
            // lastCategoryId.
            pager.setCurrentItem(adapter.getCount());
        }
    }

    /**
     * Steps one page back with animation, and onPageSelected then removes the page that was left;
     * nothing happens on the root page.
     */
    private void goBack() {
        int tabPos = pager.getCurrentItem();

        if (tabPos != 0) {
            pager.setCurrentItem(tabPos - 1, true);
        }
    }

    /**
     * Positive ids count as a real selection: apply is enabled and the hierarchy name is shown in
     * white. Zero or negative ids disable apply and show the grey placeholder, then restore the
     * camera's current group over it if one matches, which can set lastCategoryId again. In both
     * cases the delete-from-group button is checked last, against whatever lastCategoryId holds at
     * that moment.
     */
    @Override
    public void changeHierarchyGroupsTextField(int categoryId) {
        int white = ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.white);
        int grey = ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.medium_gray);

        if (categoryId > 0) {
            enableButton();
            hierarchyGroupsTitle.setText(getString(R.string.hierarchy_groups_container_title, cameraInfo.name));
            hierarchyGroupsTextField.setText(helper.getSelectedHierarchyName(categoryId));
            hierarchyGroupsTextField.setTextColor(white);
        } else {
            disableButton();
            hierarchyGroupsTextField.setText(getString(R.string.hierarchy_cameras_groups_text));
            hierarchyGroupsTextField.setTextColor(grey);

            setCurrentGroupDataOnUi();
        }

        showBtnDeleteCameraFromGroupIfNeed();
    }

    @Override
    public void setCurrentCategoryId(int categoryId) {
        lastCategoryId = categoryId;
    }

    @Override
    public void onDeleteGroup(Group group) {
        if (MobileRetrofitService.getInstance().isDemo()) {
            showBanner(safeString(R.string.error_demo_user_access));
            return;
        }

        showDeleteGroupDialog(group);
    }

    /**
     * Show AlertDialog for delete group
     */
    private void showDeleteGroupDialog(Group group) {
        final AlertDialog.Builder builderDeleteGroup = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        @SuppressLint("InflateParams")
        View customLayout = View.inflate(requireActivity(), R.layout.delete_group_alert_dialog, null);

        TextView mainText = customLayout.findViewById(R.id.main_text);
        mainText.setText(getString(R.string.group_will_be_deleted_warning, group.getGroup_name()));

        // The whole dialog, buttons included, is the custom title view, so the buttons are wired
        // by hand rather than through the builder.
        builderDeleteGroup.setCustomTitle(customLayout);

        final AlertDialog dialog = builderDeleteGroup.create();

        TextView deleteBtn = customLayout.findViewById(R.id.delete_btn);
        deleteBtn.setOnClickListener(v -> {
            // The dialog closes at once; the server result arrives later as a banner.
            deleteGroup(group.getGroup_id());

            dialog.dismiss();
        });

        TextView cancelBtn = customLayout.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Delete group from server and refresh UI data
     */
    private void deleteGroup(String groupId) {
        showProgress();
        // Apply stays disabled after this call whatever the result; a later positive selection
        // enables it again.
        disableButton();

        MobileRetrofitService.getInstance().deleteGroup(groupId, new MobileRetrofitService.OnMobileRestHandler.OnStringCallback() {
            @Override
            public void onCallback(RestState status, String message) {
                hideProgress();

                if (status == RestState.SUCCESS) {
                    // A success reloads the groups, which also rebuilds the pager back to its root
                    // page.
                    getCameraGroups();
                    showBanner(safeString(R.string.operation_was_success));
                } else {
                    // On failure the server's message is shown as it is.
                    showBanner(message);
                    Log.e("deleteGroup", "deleteGroup state ERROR");
                }
            }
        });
    }


    /**
     * Show AlertDialog for apply moving camera into group
     */
    private void showApplyDialog() {
        final AlertDialog.Builder builderPause = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        @SuppressLint("InflateParams")
        View customLayout = View.inflate(requireActivity(), R.layout.move_to_group_alert_dialog, null);

        TextView mainText = customLayout.findViewById(R.id.main_text);
        // The name is captured now and reused on confirm, while the id is read again from
        // lastCategoryId when the user taps yes.
        String newGroupName = helper.getSelectedHierarchyName(lastCategoryId);

        mainText.setText(getString(R.string.apply_move_camera_to_group_text, cameraInfo.name, newGroupName));

        builderPause.setCustomTitle(customLayout);

        final AlertDialog dialog = builderPause.create();

        TextView yesBtn = customLayout.findViewById(R.id.yes_btn);
        yesBtn.setOnClickListener(v -> {
            moveToGroup(lastCategoryId);

            // refreshData runs on its own 500 ms timer, separate from moveToGroup's callback, and
            // writes the new id and name into cameraInfo before reloading.
            String newGroupId = String.valueOf(lastCategoryId);
            refreshData(newGroupId, newGroupName);

            dialog.dismiss();
        });

        TextView cancelBtn = customLayout.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Move camera into the given group on server
     */
    private void moveToGroup(int groupId) {
        // Blocks repeated taps while the request runs; the callback then applies the full disabled
        // style.
        applyBtn.setEnabled(false);

        MobileRetrofitService.getInstance().editGroups(cameraInfo.getDevcode(), groupId, new MobileRetrofitService.OnMobileRestHandler.OnStringCallback() {
            @Override
            public void onCallback(RestState status, String answer) {
                disableButton();

                if (status == RestState.SUCCESS) {

                    // Success feedback depends on a loaded group list; with groups still null, a
                    // success gives no banner or event.
                    if (groups != null) {
                        // The log resolves the name through a new GroupsHelper over the current
                        // list; when the camera leaves its group the id here is -1.
                        Log.e("moveToGroup", "id: " + groupId + ", name: " + new GroupsHelper(groups).getGroupNameById(groupId));

                        showBanner(safeString(R.string.operation_was_success));
                        MetricaManager.getInstance().sendEvent("Cam.Settings.MoveToGroups.Success");
                    }

                } else {
                    // Failure shows the generic error text followed by the server answer.
                    showBanner(safeString(R.string.error_text) + " " + answer);
                    MetricaManager.getInstance().sendEvent("Cam.Settings.MoveToGroups.Error");
                }
            }
        });
    }

    /**
     * Show AlertDialog for delete camera from group (camera to root)
     */
    private void showDeleteFromGroupDialog() {
        final AlertDialog.Builder builderPause = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        @SuppressLint("InflateParams")
        View customLayout = View.inflate(requireActivity(), R.layout.move_to_group_alert_dialog, null);

        TextView mainText = customLayout.findViewById(R.id.main_text);
        // Names the group the camera is in now, taken from lastCategoryId; the button that opens
        // this dialog is visible only while that id equals the camera's group id.
        String currentGroupName = helper.getSelectedHierarchyName(lastCategoryId);

        mainText.setText(getString(R.string.delete_camera_from_group_text, cameraInfo.name, currentGroupName));

        builderPause.setCustomTitle(customLayout);

        final AlertDialog dialog = builderPause.create();

        TextView yesBtn = customLayout.findViewById(R.id.yes_btn);
        yesBtn.setOnClickListener(v -> {
            // Three steps: the server request with -1, a delayed reset of the camera's group to
            // empty strings followed by a reload, and an immediate reset of the visible text.
            moveToGroup(DELETE_FROM_GROUP);
            refreshData("", "");
            resetUiData();

            dialog.dismiss();
        });

        TextView cancelBtn = customLayout.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Uses a Handler on the calling thread's looper, which is the UI thread when called from a
     * dialog click, to wait 500 ms. It then writes the given group id and name into cameraInfo and
     * reloads the groups so the screen reflects them.
     */
    private void refreshData(String groupId, String groupName) {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            public void run() {
                cameraInfo.setGroupId(groupId);
                cameraInfo.setGroupName(groupName);

                getCameraGroups();
            }
        }, 500);
    }

    /**
     * Shows the current-group title variant with the grey placeholder, which is the state after
     * the camera leaves its group.
     */
    private void resetUiData() {
        int grey = ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.medium_gray);
        disableButton();
        hierarchyGroupsTitle.setText(getString(R.string.hierarchy_groups_container_title_current, cameraInfo.name));
        hierarchyGroupsTextField.setText(getString(R.string.hierarchy_cameras_groups_text));
        hierarchyGroupsTextField.setTextColor(grey);
    }

    /**
     * On resume - request cameras groups
     */
    @Override
    public void onResume() {
        super.onResume();

        // Every return to the fragment reloads the groups and rebuilds the pager, so any level the
        // user had drilled into is lost.
        getCameraGroups();
    }

    /**
     * Load groups list from server and refresh UI data
     */
    private void getCameraGroups() {
        showProgress();

        MobileRetrofitService.getInstance().getDevAndGroups(new MobileRetrofitService.OnMobileRestHandler.OnDevAndGroupsCallback() {
            @Override
            public void onSuccess(RestState status, DevAndGroupsResponse response) {

                // Progress is hidden whatever the status; only a SUCCESS status with groups
                // changes the data.
                hideProgress();

                if (status == RestState.SUCCESS) {
                    List<Group> listGroups = response.groups;

                    // An empty or missing list keeps the previous groups, helper and pager
                    // untouched.
                    if (listGroups != null && !listGroups.isEmpty()) {

                        groups = response.groups;
                        helper = new GroupsHelper(listGroups);
                        roots = helper.getRoots();

                        // Order matters: roots must be set before the adapter is built from them,
                        // and the current group must be applied before the delete button check,
                        // which compares against the lastCategoryId it sets.
                        initGroupAdapters();

                        setCurrentGroupDataOnUi();
                        showBtnDeleteCameraFromGroupIfNeed();

                        // Resets the create-dialog mode; showCreateNewGroupDialog decides it again
                        // before use.
                        isRoot = true; // Новый рутовый
                    }
                } else {
                    showBanner(safeString(R.string.error_get_groups));
                    Log.e("getCameraGroups", "getGroups state ERROR");
                }
            }

            @Override
            public void onError(String message) {
                // Transport failure: the message is appended to the generic error text.
                hideProgress();

                showBanner(safeString(R.string.error_get_groups) + " " + message);
                Log.e("getCameraGroups", "getGroups onError: " + message);
            }
        });
    }

    /**
     * Set current group data on ui view
     */
    private void setCurrentGroupDataOnUi() {

        // Check attach to activity
        if (!isAdded() || getView() == null) {
            return;
        }

        // All four values must be present; hierarchyGroupsTitle is null when the fragment started
        // without camera info.
        if (groups != null && cameraInfo != null && hierarchyGroupsTitle != null && hierarchyGroupsTextField != null) {
            int white = ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.white);

            // Groups are matched by string id. The loop does not stop at a hit, so with duplicate
            // ids the last one wins, and a camera in no listed group leaves the fields unchanged.
            for (Group group : groups) {
                if (group.getGroup_id().equals(cameraInfo.getGroupId())) {

                    hierarchyGroupsTitle.setText(getString(R.string.hierarchy_groups_container_title_current, cameraInfo.name));
                    hierarchyGroupsTextField.setText(group.getGroup_name());
                    hierarchyGroupsTextField.setTextColor(white);

                    // The matched id must parse as a decimal integer, or Integer.parseInt throws
                    // NumberFormatException; for example, group id "42" sets lastCategoryId to 42.
                    lastCategoryId = Integer.parseInt(group.getGroup_id());
                }
            }
        }
    }

    /**
     * Show btn "Delete from group" if needed data
     */
    private void showBtnDeleteCameraFromGroupIfNeed() {
        // The button is hidden first, then shown only when the chosen category is the camera's own
        // group: lastCategoryId 42 with group id "42" shows it, while a camera with group id ""
        // never matches, since the string of an int is never empty.
        if (groups != null && cameraInfo != null && deleteCameraFromGroupBtn != null) {
            deleteCameraFromGroupBtn.setVisibility(View.GONE);
            if (String.valueOf(lastCategoryId).equals(cameraInfo.getGroupId())) {
                deleteCameraFromGroupBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Add menu items for create group
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.camera_groups_menu, menu);

        // Both branches return false, so the click is not marked as consumed.
        menu.findItem(R.id.create_group).setOnMenuItemClickListener(item -> {
            if (MobileRetrofitService.getInstance().isDemo()) {
                showBanner(safeString(R.string.error_demo_user_access));
                return false;
            }

            showCreateNewGroupDialog();
            return false;
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Show dialog for create new group
     */
    private void showCreateNewGroupDialog() {
        // rootName is the name of the chosen category; an empty name means there is nothing to
        // nest under, so the dialog offers only a top-level group.
        String rootName = "";

        if (helper != null) {
            rootName = helper.getSelectedHierarchyName(lastCategoryId);
            if (rootName.isEmpty()) {
                isRoot = true; // Новый рутовый
            } else {
                isRoot = false; // Создать в той же директории
            }
        } else {
            isRoot = true; // Новый рутовый

        }

        AlertDialog.Builder builderCreateGroup = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);

        View customLayout = getLayoutInflater().inflate(R.layout.create_group_alert_dialog,
                (ViewGroup) requireView().findViewById(R.id.create_group_alert_dialog));
        builderCreateGroup.setView(customLayout);

        final EditText nameEditText = customLayout.findViewById(R.id.group_name_edit_text);

        final TextView hintText = customLayout.findViewById(R.id.hint_text);
        // The hint and the to-root button only apply when a parent is chosen, so both are hidden
        // in root mode.
        hintText.setVisibility(isRoot ? View.GONE : View.VISIBLE);
        hintText.setText(getString(R.string.create_group_with_root_hint, rootName));

        final AlertDialog dialog = builderCreateGroup.create();

        final TextView createBtn = customLayout.findViewById(R.id.create_btn);
        createBtn.setOnClickListener(v -> {
            if (nameEditText.getText().toString().isEmpty()) {
                Toast.makeText(SYTATORApplication.getAppContext(), getString(R.string.error_empty_group_name), Toast.LENGTH_SHORT).show();
                return;
            }

            // Create passes lastCategoryId as the parent in both modes, for example "0" if nothing
            // was ever selected. The getCameraGroups here runs before the server answers, and the
            // success callback reloads again.
            createNewGroup(nameEditText.getText().toString(), String.valueOf(lastCategoryId));
            getCameraGroups();
            dialog.dismiss();
        });

        final TextView toRootBtn = customLayout.findViewById(R.id.to_root_btn);
        toRootBtn.setVisibility(isRoot ? View.GONE : View.VISIBLE);
        toRootBtn.setOnClickListener(v -> {
            if (nameEditText.getText().toString().isEmpty()) {
                Toast.makeText(SYTATORApplication.getAppContext(), getString(R.string.error_empty_group_name), Toast.LENGTH_SHORT).show();
                return;
            }

            // The to-root button sends an empty parent id.
            createNewGroup(nameEditText.getText().toString(), "");
            getCameraGroups();
            dialog.dismiss();
        });

        final TextView cancelBtn = customLayout.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        // In root mode the two visible buttons split the row in halves; when the to-root button is
        // also visible, create and cancel take 0.3 each.
        if (isRoot) {
            setWeight(cancelBtn, 0.5f);
            setWeight(createBtn, 0.5f);
        } else {
            setWeight(cancelBtn, 0.3f);
            setWeight(createBtn, 0.3f);
            createBtn.setText(getString(R.string.yes_create_here));
        }

        dialog.show();
    }

    private void setWeight(View v, float weight) {
        // Replaces the view's layout params with zero width plus a weight, which only takes effect
        // inside a LinearLayout parent; other params set in XML, such as margins, are replaced
        // along with them.
        v.setLayoutParams(new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
    }

    /**
     * Create new group on server and refresh UI data
     */
    private void createNewGroup(String newGroupName, String groupId) {
        showProgress();
        // Apply stays disabled after this call; the success path reloads the groups and resets the
        // pager.
        disableButton();

        MobileRetrofitService.getInstance().createGroup(newGroupName, groupId, new MobileRetrofitService.OnMobileRestHandler.OnStringCallback() {
            @Override
            public void onCallback(RestState status, String message) {
                hideProgress();

                if (status == RestState.SUCCESS) {
                    getCameraGroups();
                    showBanner(safeString(R.string.operation_was_success));
                } else {
                    showBanner(message);
                    Log.e("createNewGroup", "createNewGroup state ERROR");
                }
            }
        });
    }

    private void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Enable apply button
     */
    private void enableButton() {
        // Filled style plus enabled state; disableButton is its exact opposite, and both skip the
        // call when applyBtn is still null.
        if (applyBtn != null) {
            applyBtn.setBackground(ContextCompat.getDrawable(
                    SYTATORApplication.getAppContext(),
                    R.drawable.button_gray_rounded));
            applyBtn.setTextColor(ContextCompat.getColor(
                    SYTATORApplication.getAppContext(),
                    R.color.background));
            applyBtn.setEnabled(true);
        }
    }

    /**
     * Disable apply button
     */
    private void disableButton() {
        if (applyBtn != null) {
            applyBtn.setBackground(ContextCompat.getDrawable(
                    SYTATORApplication.getAppContext(),
                    R.drawable.button_gray_round_stroke));
            applyBtn.setTextColor(ContextCompat.getColor(
                    SYTATORApplication.getAppContext(),
                    R.color.light_gray));
            applyBtn.setEnabled(false);
        }
    }

    // Resolves the string even when the fragment is detached
    private String safeString(int resId) {
        // Fragment.getString needs an attached context and throws when the fragment is detached,
        // so server callbacks that arrive after the user has left use the application context
        // instead.
        if (isAdded()) {
            return getString(resId);
        } else {
            return SYTATORApplication.getAppContext().getString(resId);
        }
    }

    //region NOTIFICATIONS
    private void showBanner(String text) {
        // Falls back to a short Toast on the application context when the host provided no banner
        // listener.
        if (listener == null) {
            Toast.makeText(SYTATORApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            listener.showNotificationBanner(text);
        }
    }
    //endregion
}
