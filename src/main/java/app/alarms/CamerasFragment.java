/*
 * Shows the user's cameras in a pull-to-refresh list or two-column grid, with search, group
 * filtering and add-camera entry points. onCreateView builds the views and the adapter, and every
 * onResume then calls refreshCameras. That method uses the loading flag to block a second request
 * and hands a CamerasLoadCallback to the repository, which fills cameraAdapter and clears the
 * flag. Group filtering shares groups, groupIndex and groupFilter with GroupClickListener and is
 * reapplied on resume, while the scroll position saved in layoutState on pause is restored by the
 * load callback. The static helpers take the fragment as a parameter so listener classes such as
 * CameraInfoCallback can open the add-camera screen or show errors.
 */
package app.alarms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

import app.actions.RefreshAction;
import app.alerts.CameraListAdapter;
import app.builders.PanelBuilder;
import app.device.Dispatcher;
import app.handlers.CameraItemClickHandler;
import app.panels.AlertsPanel;
import app.panels.Strings;
import app.prefs.AppPrefs;
import app.ui.dialogs.AddCameraFragment;
import app.ui.dialogs.DialogDismissListener;
import app.ui.overlay.RefreshView;
import app.utils.Dimensions;
import app.utils.TimeZones;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.Group;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.main.MainActivity;

public class CamerasFragment extends Fragment {
    /**
     * Receives the texts from showMessage; when it is null, messages fall back to a Toast.
     */
    public MessageListener listener;
    /**
     * The groups_layout view: showLoadingState makes it visible and resetSearch hides it.
     */
    public RelativeLayout emptyLayout;
    public TextView groupNameView;
    public ProgressBar progressBar;
    /**
     * Raw list of Group items; while it is null, GroupClickListener treats groups as not loaded.
     */
    public List groups;
    /**
     * Index into groups of the group being filtered on; GroupClickListener advances it with
     * wrap-around, and onResume resets it to 0 when groupFilter is empty.
     */
    public int groupIndex;
    public TextView titleView;
    public MenuItem searchMenuItem;
    public SearchView searchView;
    public RecyclerRefreshLayout refreshLayout;
    public CameraListAdapter cameraAdapter;
    public RecyclerView recyclerView;
    /**
     * Skeleton panel over recyclerView, shown while a load is running and hidden by
     * CamerasLoadCallback.
     */
    public AlertsPanel sectionHelper;
    /**
     * Layout manager state saved in onPause; when it is non-null, CamerasLoadCallback posts a
     * restore after new data arrives.
     */
    public Parcelable layoutState;
    /**
     * Null until a group is picked and empty after the close icon clears it; any other value is
     * reapplied as the filter text in onResume.
     */
    public String groupFilter;
    public final AppPrefs prefs = AppPrefs.getInstance();
    /**
     * True while a camera load is running; refreshCameras sets it and both CamerasLoadCallback
     * outcomes clear it, so a refresh during a load sends no second request.
     */
    public boolean loading = false;

    /**
     * Starts AddCameraActivity with the raw response data, the model name and the Ethernet flag as
     * extras, under request code 102.
     */
    public static void openAddCamera(CamerasFragment camerasFragment, String str, String str2, boolean z) {
        camerasFragment.getClass();
        Intent intent = new Intent(camerasFragment.getActivity(), (Class<?>) AddCameraActivity.class);
        intent.putExtra("data_start_add_new_camera", str);
        intent.putExtra("camera_model_name", str2);
        intent.putExtra("camera_has_ethernet", z);
        camerasFragment.startActivityForResult(intent, 102);
    }

    /**
     * In demo mode it only shows the demo message. Otherwise it hands a new AddCameraFragment and
     * the frag container id to a transaction object built from the activity's support fragment
     * manager.
     */
    public static void openCameraSettings(CamerasFragment camerasFragment) {
        camerasFragment.getClass();
        if (MobileRetrofitService.getInstance().isDemo()) {
            camerasFragment.showMessage(camerasFragment.getStringSafe(R.string.demo_clickable_msg));
            return;
        }
        FragmentManager supportFragmentManager = camerasFragment.requireActivity().getSupportFragmentManager();
        supportFragmentManager.getClass();
        a_2 transaction = new a_2(supportFragmentManager);
        transaction.g(new AddCameraFragment(), R.id.frag);
        transaction.c(null);
        transaction.i(false);
    }

    /**
     * The inflated layout is set as the dialog's custom title, so both the message and the OK text
     * live in that title view.
     */
    public static void showErrorDialog(CamerasFragment camerasFragment, String str) {
        camerasFragment.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(camerasFragment.requireActivity(), R.style.AlertDialogTheme);
        View viewInflate = View.inflate(camerasFragment.requireActivity(), R.layout.alert_dialog_camera_add_error, null);
        builder.setCustomTitle(viewInflate);
        ((TextView) viewInflate.findViewById(R.id.message_text)).setText(str);
        AlertDialog alertDialogCreate = builder.create();
        ((TextView) viewInflate.findViewById(R.id.ok_text)).setOnClickListener(new DialogDismissListener(alertDialogCreate, 28));
        alertDialogCreate.show();
    }

    /**
     * Returns early when the view has not been created. The unchecked cast requires the host to be
     * a MainActivity, unlike resetSearch, which checks the type. The method shows the group bar
     * and progress bar, sets the loading title and then requests devices and groups through
     * DevAndGroupsCallback.
     */
    public final void showLoadingState() {
        if (this.emptyLayout == null) {
            return;
        }
        this.emptyLayout.setVisibility(0);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.loading_data));
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(0);
        }
        MobileRetrofitService.getInstance().getDevAndGroups(new DevAndGroupsCallback(this));
    }

    /**
     * Does nothing when groups is null, groupIndex is out of range (for example index 3 with 3
     * groups) or the adapter is not built. Otherwise it shows the group name and filters the
     * adapter on "groupsFilter" followed directly by the name, so group Home gives
     * "groupsFilterHome". groupFilter stores Strings.concat of the same two parts for onResume.
     */
    public static void applyGroupFilter(CamerasFragment camerasFragment) {
        List list = camerasFragment.groups;
        if (list == null || list.size() <= camerasFragment.groupIndex || camerasFragment.cameraAdapter == null) {
            return;
        }
        String group_name = ((Group) camerasFragment.groups.get(camerasFragment.groupIndex)).getGroup_name();
        TextView textView = camerasFragment.groupNameView;
        if (textView != null) {
            textView.setText(group_name);
        }
        camerasFragment.groupFilter = Strings.concat("groupsFilter", group_name);
        camerasFragment.cameraAdapter.filter.filter("groupsFilter" + group_name);
    }

    /**
     * A null refreshLayout means onCreateView has not run. That method also builds cameraAdapter,
     * so the unguarded adapter access further down relies on this check.
     */
    public final void refreshCameras() {
        if (this.refreshLayout == null) {
            return;
        }
        // Without a network the spinner is stopped and a dialog is shown in place of a load.
        if (!TimeZones.isNetworkAvailable(requireActivity())) {
            this.refreshLayout.setRefreshing(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
            View viewInflate = View.inflate(requireActivity(), R.layout.which_network_dialog, null);
            builder.setCustomTitle(viewInflate);
            AlertDialog alertDialogCreate = builder.create();
            ((TextView) viewInflate.findViewById(R.id.ok_text)).setOnClickListener(new DialogDismissListener(alertDialogCreate, 26));
            alertDialogCreate.show();
            return;
        }
        // The spinner turns on even when a load is already running; only the request itself is
        // skipped.
        this.refreshLayout.setRefreshing(true);
        if (this.loading) {
            return;
        }
        this.loading = true;
        // noResults stays true for the length of the load, and both callback outcomes set it back
        // to false.
        this.cameraAdapter.noResults = true;
        AlertsPanel alertsPanel = this.sectionHelper;
        if (alertsPanel != null) {
            alertsPanel.show();
        }
        CamerasRepository.getInstance().loadCameras(new CamerasLoadCallback(this));
    }

    /**
     * Fragment.getString throws IllegalStateException when the fragment is detached, so the
     * application context supplies the string in that case.
     */
    public final String getStringSafe(int i2) {
        if (isAdded()) {
            return getString(i2);
        }
        return SYTATORApplication.appContext.getString(i2);
    }

    /**
     * Skipped when the fragment is not added, because getString below needs an attached fragment.
     * It collapses the search view, clears the adapter filter with an empty query, hides the group
     * bar and restores the cameras title. groupFilter and groupIndex are left unchanged.
     */
    public final void resetSearch() {
        if (!isAdded()) {
            return;
        }
        MenuItem menuItem = this.searchMenuItem;
        if (menuItem != null) {
            menuItem.collapseActionView();
        }
        CameraListAdapter cameraListAdapter = this.cameraAdapter;
        if (cameraListAdapter != null) {
            cameraListAdapter.filter.filter("");
        }
        View view = this.emptyLayout;
        if (view != null) {
            view.setVisibility(8);
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setToolbarTitle(getString(R.string.menu_title_cameras));
        }
    }

    /**
     * The Toast uses the application context, so it needs no host activity; length 0 is
     * Toast.LENGTH_SHORT.
     */
    public final void showMessage(String str) {
        MessageListener messageListener = this.listener;
        if (messageListener == null) {
            Toast.makeText(SYTATORApplication.appContext, str, 0).show();
        } else {
            messageListener.onMessage(str);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The listener is bound to this fragment's lifecycle and receives results set under
        // "qr_scan_result" on the parent fragment manager.
        getParentFragmentManager().setFragmentResultListener("qr_scan_result", this, new QrResultListener(0, this));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_cameras, menu);
        // MenuActionListener modes pick the handler per item: add camera 0, camera 1, alerts on
        // map 2, view toggle 3, quad view 4, sorting 5.
        menu.findItem(R.id.action_alertsOnMap).setOnMenuItemClickListener(new MenuActionListener(this, 2));
        this.searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) this.searchMenuItem.getActionView();
        this.searchView = searchView;
        // IME action 6 is EditorInfo.IME_ACTION_DONE.
        searchView.setImeOptions(6);
        this.searchView.setQueryHint(getString(R.string.searchview_camera_hint));
        this.searchView.setOnQueryTextListener(new CamerasLoadCallback(this));
        MenuItem menuItem = this.searchMenuItem;
        AppPrefs appPrefs = this.prefs;
        // The search, view toggle and quad items all read "user_has_more_one_camera" and stay
        // visible when the preference is not stored.
        menuItem.setVisible(appPrefs.preferences.getBoolean("user_has_more_one_camera", true));
        MenuItem menuItemFindItem = menu.findItem(R.id.action_cameraView);
        // The icon follows the stored layout: grid preference true shows the 2x icon, otherwise
        // the 1x icon.
        menuItemFindItem.setIcon(appPrefs.preferences.getBoolean("grid_type_cameras_list", false) ? R.drawable.ic_view_grid_2x : R.drawable.ic_view_grid_1x);
        menuItemFindItem.setOnMenuItemClickListener(new MenuActionListener(this, 3));
        menuItemFindItem.setVisible(appPrefs.preferences.getBoolean("user_has_more_one_camera", true));
        MenuItem menuItemFindItem2 = menu.findItem(R.id.action_showQuad);
        menuItemFindItem2.setOnMenuItemClickListener(new MenuActionListener(this, 4));
        menuItemFindItem2.setVisible(appPrefs.preferences.getBoolean("user_has_more_one_camera", true));
        menu.findItem(R.id.action_sorting).setOnMenuItemClickListener(new MenuActionListener(this, 5));
        menu.findItem(R.id.action_cameraAdd).setOnMenuItemClickListener(new MenuActionListener(this, 0));
        menu.findItem(R.id.action_camera).setOnMenuItemClickListener(new MenuActionListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_cameras, viewGroup, false);
        setHasOptionsMenu(true);
        this.emptyLayout = (RelativeLayout) view.findViewById(R.id.groups_layout);
        TextView textView = (TextView) view.findViewById(R.id.group_name_text);
        this.groupNameView = textView;
        textView.setOnClickListener(new GroupClickListener(this, 0));
        this.progressBar = (ProgressBar) view.findViewById(R.id.group_progress);
        ((ImageView) view.findViewById(R.id.group_close)).setOnClickListener(new GroupClickListener(this, 1));
        this.titleView = (TextView) view.findViewById(R.id.title_text);
        RecyclerRefreshLayout recyclerRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.refresh_layout);
        this.refreshLayout = recyclerRefreshLayout;
        recyclerRefreshLayout.setOnRefreshListener(new RefreshAction(18, this));
        // The refresh indicator gets a square size, since width and height both come from
        // Dimensions.refreshSize.
        int width = Dimensions.refreshSize(requireContext());
        int height = Dimensions.refreshSize(requireContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        RecyclerRefreshLayout layout = this.refreshLayout;
        Context context = getContext();
        layout.setRefreshView(new RefreshView(context), layoutParams);
        this.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.cameras_recycler);
        requireActivity();
        // This linear manager is replaced by the grid manager below, so the grid is the layout the
        // list ends up using.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        getActivity();
        CameraItemClickHandler clickHandler = new CameraItemClickHandler(12, this);
        CameraListAdapter cameraListAdapter = new CameraListAdapter(clickHandler);
        this.cameraAdapter = cameraListAdapter;
        this.recyclerView.setAdapter(cameraListAdapter);
        PanelBuilder panelBuilder = new PanelBuilder(this.recyclerView);
        panelBuilder.adapter = this.cameraAdapter;
        panelBuilder.itemLayout = R.layout.item_camera_skeleton;
        // Skeleton rows use item_camera_skeleton and appear at once, until the first load ends and
        // CamerasLoadCallback hides the panel.
        AlertsPanel alertsPanel = new AlertsPanel(panelBuilder);
        alertsPanel.show();
        this.sectionHelper = alertsPanel;
        // A true grid preference gives two columns; false or absent gives one.
        int spanCount = this.prefs.preferences.getBoolean("grid_type_cameras_list", false) ? 2 : 1;
        getContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        Dispatcher.getInstance().getClass();
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Stops the PreviewScheduler that onResume may have started, before the view hierarchy is
        // destroyed.
        PreviewScheduler.getInstance().stop();
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        // The saved state is used by CamerasLoadCallback after the next load, which onResume
        // triggers.
        this.layoutState = this.recyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume reloads the cameras.
        refreshCameras();
        int i2 = this.prefs.preferences.getInt("user_cameras_count", 0);
        // Previews are scheduled only for 1 to 99 stored cameras; a count of 0 (also the default
        // when unset) or 100 and above skips them.
        if (i2 > 0 && i2 < 100) {
            PreviewScheduler scheduler = PreviewScheduler.getInstance();
            scheduler.getClass();
            scheduler.schedule(TimeZones.withOffset(System.currentTimeMillis(), TimeZones.currentOffset()), true);
        }
        // A null groupFilter means no group was ever chosen, so there is nothing to reapply.
        if (this.groupFilter == null || this.cameraAdapter == null) {
            return;
        }
        if (!this.groupFilter.isEmpty()) {
            // A saved group filter reloads devices and groups and reapplies the filter text. An
            // empty one, set by the close icon, returns to the first group and clears the search.
            showLoadingState();
            this.cameraAdapter.filter.filter(this.groupFilter);
        } else {
            this.groupIndex = 0;
            resetSearch();
        }
    }
}
