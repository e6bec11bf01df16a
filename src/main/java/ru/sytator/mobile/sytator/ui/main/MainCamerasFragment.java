/*
 * Shows the signed-in user's cameras in a list or grid and lets them search it, filter it by
 * group, set one time zone for all cameras, and start adding a camera from a scanned QR code. The
 * list is reloaded through CamerasRepository on every resume and on pull-to-refresh. A skeleton
 * placeholder covers the list while a load runs. The search box and the group strip both narrow
 * the same adapter filter. currentFilter and currentGroupIndex hold the group choice across
 * pauses, and listState holds the scroll position so it can be put back after the next successful
 * load.
 */
package ru.sytator.mobile.sytator.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.api.pojo.DevAndGroupsResponse;
import ru.sytator.mobile.sytator.api.pojo.Group;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.custom.RefreshView;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.addcamera.ChooseAddCameraFragment;
import ru.sytator.mobile.sytator.ui.addcamera.NewlyAddedCameraDetails;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;
import ru.sytator.mobile.sytator.utils.AndroidUtils;
import ru.sytator.mobile.sytator.utils.Utils;
import ru.sytator.mobile.sytator.utils.adapters.CamerasListAdapter;
import ru.sytator.mobile.sytator.utils.adapters.OnCamerasClickListener;
import ru.sytator.mobile.sytator.utils.analytics.MetricaManager;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class MainCamerasFragment extends Fragment {

    /**
     * Compared with the "code" field of an error reply from the serial check. On a match, the
     * server's own "message" is shown instead of the generic error text.
     */
    private static final int CAMERA_ALREADY_ADDED = 400;

    /**
     * Set only by newInstance. When it is null, showBanner falls back to a Toast.
     */
    private OnNotificationListener listener;
    private RelativeLayout camerasGroupsContainer;
    private TextView groupsNameTitle;
    private ProgressBar groupsProgressBar;
    private ImageView closeGroupsBtn;
    private TextView filtersEmptyText;
    private RecyclerRefreshLayout refreshLayout;
    private RecyclerView camerasRecyclerView;
    private CamerasListAdapter camerasListAdapter;
    private final PreferencesController prefController = PreferencesController.getInstance();
    /**
     * Stops overlapping loads: set before the repository call and cleared in both of its
     * callbacks, so a second loadCameras in between returns at once.
     */
    private boolean camerasLoading = false;
    private MenuItem searchCameraMenuItem;
    private SearchView searchView;
    private SkeletonScreen skeletonScreen;
    /**
     * Last group filter string given to the adapter, or "" after the close button; null until
     * either happens. resumeCamerasFilters reads it to decide whether to reopen the group strip.
     */
    private String currentFilter;
    /**
     * Index into groups that the title tap cycles through. It is not reset when a new groups list
     * arrives, and refreshCamerasGroupFilter ignores it when it is out of range.
     */
    private int currentGroupIndex;
    /**
     * Sorted by name, ignoring case, and replaced only by a successful fetch that returns at least
     * one group. Failed or empty fetches leave the previous list in place.
     */
    private List<Group> groups;

    /**
     * Scroll state captured in onPause and used only once, by restoreRecyclerPosition after the
     * next non-empty load.
     */
    private Parcelable listState;


    /**
     * The listener is stored in a plain field rather than in the fragment arguments.
     */
    public static MainCamerasFragment newInstance(OnNotificationListener listener) {
        MainCamerasFragment fragment = new MainCamerasFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cameras, container, false);
        // viewInit runs before the view is returned, so every field it sets is ready before
        // onResume calls refreshCamerasList.
        viewInit(root);
        MetricaManager.getInstance().sendEvent("Tab.Cameras");
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The layout manager's state is taken here because loadCameras replaces the adapter's
        // data, which would otherwise reset the scroll position.
        if (camerasRecyclerView != null && camerasRecyclerView.getLayoutManager() != null) {
            listState = camerasRecyclerView.getLayoutManager().onSaveInstanceState();
        }
    }

    private void viewInit(View root) {
        // Without this call, onCreateOptionsMenu is never invoked and the search, groups and time
        // zone items would not exist.
        setHasOptionsMenu(true);
        camerasGroupsContainer = root.findViewById(R.id.cameras_groups_container);

        groupsNameTitle = root.findViewById(R.id.groups_name_title);
        groupsNameTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //можно нажимать сколько угодно
                if (groups == null){
                    closeAllFilters();
                    showBanner(safeString(R.string.without_groups_list));
                    return;
                }
                // Advances with wrap-around. With three groups, index 0 goes to 1, 1 goes to 2,
                // and 2 goes back to 0.
                if (currentGroupIndex < (groups.size() - 1)) {
                    currentGroupIndex++;
                } else {
                    currentGroupIndex = 0;
                }
                refreshCamerasGroupFilter();
            }
        });

        groupsProgressBar = root.findViewById(R.id.groups_progress_bar);

        closeGroupsBtn = root.findViewById(R.id.close_groups_container_btn);
        closeGroupsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing currentFilter makes the next onResume take the empty branch, which
                // resets the group index instead of reopening the strip.
                currentFilter = "";
                closeAllFilters();
            }
        });
        filtersEmptyText = root.findViewById(R.id.cameras_filters_empty_text);

        refreshLayout = root.findViewById(R.id.camera_refresh_layout);
        // A pull gesture goes through refreshCamerasList, so the network check and the no-internet
        // dialog apply here as well.
        refreshLayout.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCamerasList();
            }
        });

        // The refresh indicator is a 25 dp square, converted to pixels for the current screen
        // density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                AndroidUtils.dpToPx(requireContext(), 25),
                AndroidUtils.dpToPx(requireContext(), 25)
        );
        refreshLayout.setRefreshView(new RefreshView(getContext()), layoutParams);
        refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);

        // Runs last because the adapter callbacks use filtersEmptyText and the other views
        // assigned above.
        initCamerasAdapter(root);
    }

    private void initCamerasAdapter(View root) {
        camerasRecyclerView = root.findViewById(R.id.cameras_rv);
        // Temporary manager: setCamerasListViewType at the end of this method replaces it with a
        // grid manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        camerasRecyclerView.setLayoutManager(layoutManager);
        camerasListAdapter = new CamerasListAdapter(getActivity(), new OnCamerasClickListener() {
            @Override
            public void onClick(CameraInfo cameraInfo) {
                // Filters are closed before leaving, but currentFilter is kept, so onResume will
                // reopen the group strip if a group was chosen.
                if (cameraInfo != null) {
                    MetricaManager.getInstance().sendEvent("Cameras.Click.NavigateToCamera");
                    closeAllFilters();
                    navigateToCamera(cameraInfo);
                }
            }

            @Override
            public void onAddDeviceClick() {
                MetricaManager.getInstance().sendEvent("Cameras.Click.AddFirstCamera");
                showChooseAddCameraFragment();
            }

            @Override
            public void onHasCameras(boolean hasCameras) {
                // The adapter can report back after the view is gone, so a null text view is
                // tolerated.
                if (filtersEmptyText == null) return;
                filtersEmptyText.setVisibility(hasCameras ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onLongClick(CameraInfo cameraInfo) {
            }
        });
        camerasRecyclerView.setAdapter(camerasListAdapter);
        // The skeleton stands in for the real adapter, showing shimmering placeholder rows until
        // hide is called. loadCameras shows it again on each load.
        skeletonScreen = Skeleton.bind(camerasRecyclerView)
                .adapter(camerasListAdapter)
                .shimmer(true)
                .angle(20)
                .load(R.layout.cameras_camera_loading_item)
                .show();
        // Uses the saved preference: grid gives two columns and list gives one.
        setCamerasListViewType();
    }

    /**
     * Starts the camera screen with the chosen camera passed under the "camera_info" key.
     */
    public void navigateToCamera(CameraInfo cameraInfo) {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("camera_info", cameraInfo);
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // create menu
        inflater.inflate(R.menu.cameras_menu, menu);

        // Returning false leaves the item unconsumed, so the menu goes on with its default
        // handling after the filters are closed.
        MenuItem clearFiltersItem = menu.findItem(R.id.camera_list_menu);
        clearFiltersItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                closeAllFilters();
                return false;
            }
        });

        searchCameraMenuItem = menu.findItem(R.id.cameras_menu_search);
        searchView = (SearchView) searchCameraMenuItem.getActionView();
        // The keyboard action shows "done" rather than a search key, since results update as the
        // user types.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setQueryHint(getString(R.string.enter_search_word));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke re-runs the adapter filter with the full query. A cleared box
                // passes "", the same value closeAllFilters uses.
                if (camerasListAdapter != null) {
                    final String key = newText;
                    camerasListAdapter.getFilter().filter(key);
                }
                return false;
            }
        });
        // This item, the view toggle and the groups item are hidden unless the preference says the
        // user has more than one camera. That is checked only when the menu is built.
        searchCameraMenuItem.setVisible(prefController.isUserHasMoreOneCamera());

        final MenuItem changeViewItem = menu.findItem(R.id.cameras_menu_change_view);
        // The icon shows the layout a tap will switch to: when grid is saved, the list icon is
        // shown.
        changeViewItem.setIcon(prefController.isGridTypeCamerasList() ?
                R.drawable.ic_list_view : R.drawable.ic_grid_view);
        changeViewItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // changeCamerasListViewType flips the preference, so reading it again on the next
                // line gives the new state for the icon.
                changeCamerasListViewType();
                changeViewItem.setIcon(prefController.isGridTypeCamerasList() ?
                        R.drawable.ic_list_view : R.drawable.ic_grid_view);
                return true;
            }
        });
        changeViewItem.setVisible(prefController.isUserHasMoreOneCamera());

        MenuItem groupsItem = menu.findItem(R.id.cameras_menu_groups);
        groupsItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showCamerasGroupsContainer();
                MetricaManager.getInstance().sendEvent("Cameras.InMenu.ClickGroups");
                return true;
            }
        });
        groupsItem.setVisible(prefController.isUserHasMoreOneCamera());


        MenuItem timezoneItem = menu.findItem(R.id.cameras_menu_timezone);
        timezoneItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showTimeZoneDialog();
                return true;
            }
        });

        MenuItem camerasOnMapItem = menu.findItem(R.id.cameras_on_map_item);
        camerasOnMapItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(getContext(), CamerasOnMapActivity.class);
                startActivity(intent);
                MetricaManager.getInstance().sendEvent("Cameras.InMenu.CamerasOnMap");
                return true;
            }
        });

        MenuItem addNewCameraItem = menu.findItem(R.id.add_new_camera_item);
        addNewCameraItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showChooseAddCameraFragment();
                return true;
            }
        });
    }


    /**
     * Builds a searchable list of time zones with duplicate names removed, opened with the zone
     * currently saved for all cameras as the search text.
     */
    private void showTimeZoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_time_zone_picker, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        String[] allTimeZoneIds = TimeZone.getAvailableIDs();
        List<TimeZone> timeZones = new ArrayList<>();
        List<String> timeZonesNames = new ArrayList<>();

        String lastTimeZone_id = prefController.getTimeZoneIdForAllCameras();
        String lastTimeZoneDisplayName = "";
        int lastTimeZone_id_index = 0;

        // A zone is kept only if its display name is new, so the first ID per name wins, in
        // getAvailableIDs order. timeZones and timeZonesNames grow together and stay aligned by
        // index.
        for (String id : allTimeZoneIds) {
            TimeZone timeZone = TimeZone.getTimeZone(id);
            if (!timeZonesNames.contains(timeZone.getDisplayName())) {
                timeZones.add(timeZone);
                timeZonesNames.add(timeZone.getDisplayName());

                // The saved ID is found only if that zone was kept. Otherwise the index stays 0
                // and the prefilled text stays empty.
                if (timeZone.getID().equals(lastTimeZone_id)) {
                    if (!timeZones.isEmpty()) {
                        lastTimeZone_id_index = timeZones.size() - 1;
                        lastTimeZoneDisplayName = timeZone.getDisplayName();
                    }
                }
            }
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>
                (requireActivity(), R.layout.timezone_spinner_item_white, timeZonesNames);

        EditText timeZonesFilterInput = dialogView.findViewById(R.id.searchEditText);
        // The text is set before the watcher is attached, so the list opens unfiltered even though
        // the box shows the saved name.
        timeZonesFilterInput.setText(lastTimeZoneDisplayName);
        timeZonesFilterInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Any touch empties the box, and the watcher then clears the filter so the full list
        // shows. Returning false lets the EditText still take focus and place the cursor.
        timeZonesFilterInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                timeZonesFilterInput.getText().clear();
                return false;
            }
        });

        ListView timeZonesListView = dialogView.findViewById(R.id.timeZoneListView);
        timeZonesListView.setAdapter(adapter);
        // Copied into an effectively final local so the anonymous listener below can read it.
        int finalLastTimeZone_id_index = lastTimeZone_id_index;
        timeZonesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int last, long id) {
                // The click position refers to the filtered list, so the name is mapped back to
                // its index in the unfiltered lists. For example, a filter might leave one row at
                // position 0 whose name sits at index 57, and 57 is then used. This works because
                // names were made unique above.
                String key = adapter.getItem(last);
                int position = timeZonesNames.indexOf(key);
                String selectedTimeZoneValue = timeZones.get(position).getID();

                // The confirmation opens only when the pick differs from the saved zone's index.
                // The picker closes either way.
                if (position != finalLastTimeZone_id_index) {
                    showApplyTimezoneDialog(selectedTimeZoneValue, key);
                }

                dialog.dismiss();
            }
        });

        TextView cancelTimeZonesBtn = dialogView.findViewById(R.id.close_btn);
        cancelTimeZonesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Asks the user to confirm the new zone for all cameras, with an option to also apply it to
     * the events list.
     */
    private void showApplyTimezoneDialog(String selectedTimeZoneValue, String selectedTimeZoneName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.yes_no_dialog_for_timezone, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        TextView warningText = dialogView.findViewById(R.id.mine_text);
        warningText.setText(createColoredMessage(getString(R.string.cameras_timezones_title_format), selectedTimeZoneName));

        CheckBox applyToEventsCheckbox = dialogView.findViewById(R.id.checkbox_apply_to_another);

        TextView textApplyToEvents = dialogView.findViewById(R.id.text_apply_to_another);
        textApplyToEvents.setText(getString(R.string.apply_to_all_events));

        TextView cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView applyBtn = dialogView.findViewById(R.id.apply_btn);
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here. The global ID is saved first, then each listed camera gets
                // its own entry. Only after that are the repository and active-days cache times
                // reset, and the reload comes last.
                prefController.saveTimeZoneIdForAllCameras(selectedTimeZoneValue);
                setTimezoneOnCameras(selectedTimeZoneValue);

                // Events get the new zone and a cache reset only when the box is ticked. Otherwise
                // the events keep their own zone.
                if (applyToEventsCheckbox.isChecked()) {
                    //сбросим и изменим время в событиях
                    prefController.saveTimeZoneIdForEventsList(selectedTimeZoneValue);
                    EventsManager.getInstance().resetCacheTime();
                }
                CamerasRepository.getInstance().resetCashTime();
                ActiveDaysManager.Companion.getInstance().resetCacheTime();
                refreshCamerasList();

                MetricaManager.getInstance().sendEvent("Cameras.InMenu.SaveTimeZone");

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The name is located in the formatted text, and the red span reaches one character before and
     * one after it. For example, with the name "UTC" at index 10, nameStart is 9 and nameEnd is
     * 9+3+2=14, so indices 9 to 13 turn red and 0 to 8 take the primary colour.
     */
    private SpannableString createColoredMessage(String s, String timeZoneDisplayName) {
        String str = String.format(Locale.getDefault(), s, timeZoneDisplayName);
        int nameStart = str.indexOf(timeZoneDisplayName) - 1;
        int nameEnd = nameStart + timeZoneDisplayName.length() + 2;

        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                0, nameStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
                nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private void setTimezoneOnCameras(String timeZoneId) {
        // Uses whatever cameras the adapter holds. With none, it reports a failure and writes no
        // per-camera entries, though the caller has already saved the global ID.
        if (camerasListAdapter == null || camerasListAdapter.getCameras() == null || camerasListAdapter.getCameras().isEmpty()) {
            showBanner(safeString(R.string.failed_set_timezone_for_all_cams));
            return;
        }
        for (CameraInfo camera : camerasListAdapter.getCameras()) {
            prefController.saveTimeZoneIdForCamera(camera.getDevcode(), timeZoneId);
        }
    }

    /**
     * spanCount is the new layout: a saved grid becomes one column and a saved list becomes two.
     * The preference is then flipped, and the analytics event ends with the new column count.
     */
    private void changeCamerasListViewType() {
        boolean gridType = prefController.isGridTypeCamerasList();
        int spanCount = gridType ? 1 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        if (camerasRecyclerView != null) {
            camerasRecyclerView.setLayoutManager(layoutManager);
        }
        prefController.setGridTypeCamerasList(!gridType);
        MetricaManager.getInstance().sendEvent("Cameras.InMenu.SetViewType." + spanCount);
    }

    /**
     * Applies the saved layout without changing it. This mapping is the reverse of the one in
     * changeCamerasListViewType.
     */
    private void setCamerasListViewType() {
        boolean gridType = prefController.isGridTypeCamerasList();
        int spanCount = gridType ? 2 : 1;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        if (camerasRecyclerView != null) {
            camerasRecyclerView.setLayoutManager(layoutManager);
        }
    }

    private void resumeCamerasFilters() {
        // A null filter means no group was ever chosen or closed, so nothing is restored.
        if (currentFilter == null || camerasListAdapter == null) {
            return;
        }
        if (currentFilter.isEmpty()) {
            currentGroupIndex = 0;
            closeAllFilters();
        } else {
            // Reopening the strip fetches groups again. Meanwhile the old filter string is applied
            // at once, so the list narrows before the fetch returns.
            showCamerasGroupsContainer();

            camerasListAdapter.getFilter().filter(currentFilter);
        }
    }

    private void showCamerasGroupsContainer() {
        if (camerasGroupsContainer == null){
            return;
        }
        camerasGroupsContainer.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).setToolBarTitle(getString(R.string.select_group_title));
        getAllCamerasGroups();
    }


    private void getAllCamerasGroups() {
        // The spinner is hidden in both callbacks, so every outcome clears it.
        showGetGroupsProgress();
        MobileRetrofitService.getInstance().getDevAndGroups(new MobileRetrofitService.OnMobileRestHandler.OnDevAndGroupsCallback() {
            @Override
            public void onSuccess(RestState state, DevAndGroupsResponse response) {
                hideGetGroupsProgress();
                if (state == RestState.SUCCESS) {
                    // A successful reply with no groups is treated like a failure: the strip is
                    // closed and the user is told they have no groups.
                    if (response.groups != null && response.groups.size() > 0) {
                        // Sorts the reply's list in place, ignoring case, so "alpha" comes before
                        // "Beta" and the title tap cycles in alphabetical order.
                        Collections.sort(response.groups, (o1, o2) -> (o1.getGroup_name().compareToIgnoreCase(o2.getGroup_name())));
                        groups = response.groups;
                        refreshCamerasGroupFilter();
                    } else {
                        closeAllFilters();
                        showBanner(safeString(R.string.user_dont_have_groups));
                    }
                } else {
                    closeAllFilters();
                    showBanner(safeString(R.string.error_get_groups));
                    Log.e("getAllCamerasGroups", "getAllCamerasGroups state ERROR");
                }
            }

            @Override
            public void onError(String message) {
                hideGetGroupsProgress();
                closeAllFilters();
                showBanner(safeString(R.string.error_get_groups)+" " + message);
                Log.e("getAllCamerasGroups", "getAllCamerasGroups onError: " + message);
            }
        });
    }

    private void refreshCamerasGroupFilter() {
        // Returns without changes when groups are missing or the index is past the end, so a
        // shorter list after a refetch keeps the previous filter.
        if (groups == null || camerasListAdapter == null || groups.size() <= currentGroupIndex) return;

        String groupName = groups.get(currentGroupIndex).getGroup_name();
        if (groupsNameTitle != null) {
            groupsNameTitle.setText(groupName);
        }
        // The group name is prefixed and sent through the same adapter filter as the search text.
        // For example, group "Office" gives "groupsFilterOffice".
        currentFilter = "groupsFilter" + groupName;
        camerasListAdapter.getFilter().filter(currentFilter);
    }

    private void showGetGroupsProgress() {
        if (groupsProgressBar != null) {
            groupsProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideGetGroupsProgress() {
        if (groupsProgressBar != null) {
            groupsProgressBar.setVisibility(View.GONE);
        }
    }

    private void closeAllFilters() {
        // Called from network callbacks that can arrive after the fragment is detached, where
        // getString would throw.
        if (!isAdded()) {
            return;
        }

        if (searchCameraMenuItem != null) {
            // Collapsing the search view clears its query as well, and the filter is then reset
            // explicitly with "". currentFilter and currentGroupIndex are left as they are.
            searchCameraMenuItem.collapseActionView();
        }
        if (camerasListAdapter != null) {
            camerasListAdapter.getFilter().filter("");
        }
        if (camerasGroupsContainer != null) {
            camerasGroupsContainer.setVisibility(View.GONE);
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity)activity).setToolBarTitle(getString(R.string.nav_cameras_title));
        }
    }

    private void showChooseAddCameraFragment() {
        // Demo accounts are stopped with a banner before any navigation.
        if (MobileRetrofitService.getInstance().isDemo()) {
            showBanner(safeString(R.string.error_demo_user_access));
            return;
        }
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        // Adding to the back stack lets the back button return to this list.
        supportFragmentManager.beginTransaction()
                .replace(R.id.main_activity_container, ChooseAddCameraFragment.getInstance()).addToBackStack(null)
                .commit();
    }

    private void showNoInternetError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        View view = View.inflate(requireActivity(), R.layout.no_internet_connect_alert_dialog, null);
        builder.setCustomTitle(view);

        final AlertDialog dialog = builder.create();
        TextView okBtn = view.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A null refresh layout means the view has not been created, so nothing runs. Without a
     * network, the spinner is turned off before the dialog opens.
     */
    private void refreshCamerasList() {
        if (refreshLayout == null) {
            return;
        }
        if (Utils.isNetworkConnected(requireActivity())) {
            refreshLayout.setRefreshing(true);
            loadCameras();
        } else {
            refreshLayout.setRefreshing(false);
            showNoInternetError();
        }
    }

    private void loadCameras() {
        // While a load is running, further calls return at once, so a resume during a
        // pull-to-refresh starts no second request.
        if (camerasLoading) {
            return;
        }
        camerasLoading = true;
        camerasListAdapter.setLoading(true);
        if (skeletonScreen != null){
            skeletonScreen.show();
        }
        CamerasRepository.getInstance().getCameras(new CamerasRepository.OnGetCamerasListener() {
            @Override
            public void onGetCameras(List<CameraInfo> cameraInfos) {
                camerasLoading = false;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // The repository is expected to pass a non-null list. A failure callback ends the
                // same way as an empty result.
                if (cameraInfos.isEmpty()) {
                    showEmptyCameraList();
                    if (skeletonScreen != null){
                        skeletonScreen.hide();
                    }
                } else {

                    camerasListAdapter.setCameras(cameraInfos);
                    camerasListAdapter.setLoading(false);

                    // Posted restoration runs after the new items are laid out, which puts the
                    // scroll position saved in onPause back in place.
                    restoreRecyclerPosition();

                    // Requests active days for exactly the cameras just loaded.
                    ActiveDaysManager.Companion.getInstance().getDaysForAllCameras(cameraInfos);

                    if (skeletonScreen != null){
                        skeletonScreen.hide();
                    }

                    // Every non-empty load ends by clearing the search and group filters, so the
                    // full list is shown after each refresh.
                    closeAllFilters();
                }
            }



            @Override
            public void onFailed() {
                camerasLoading = false;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (skeletonScreen != null){
                    skeletonScreen.hide();
                }

                // On failure the list is emptied rather than keeping stale cameras, and loading is
                // switched off.
                showEmptyCameraList();
            }
        });
    }

    private void restoreRecyclerPosition() {
        // Restoration happens at most once per pause, because listState is cleared after it is
        // applied. The layout manager is read again when the runnable runs, since
        // setCamerasListViewType or the toggle may have replaced it.
        if (listState != null && camerasRecyclerView.getLayoutManager() != null) {
            camerasRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    camerasRecyclerView.getLayoutManager().onRestoreInstanceState(listState);
                    listState = null; // Сброс после восстановления
                }
            });
        }
    }

    private void showEmptyCameraList() {
        ArrayList<CameraInfo> cameraInfos = new ArrayList<>();
        // A fresh empty list with loading off lets the adapter show its empty state instead of
        // placeholders.
        camerasListAdapter.setCameras(cameraInfos);
        camerasListAdapter.setLoading(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled result does nothing here, but it still reaches the refresh at the end, like
        // every other result.
        if (resultCode == Activity.RESULT_CANCELED) {
        } else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            // The QR payload is read as JSON into NewlyAddedCameraDetails. Any exception,
            // including a null result or a malformed payload, ends in a banner and a log entry.
            String result = intent.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_result");
            try {
                NewlyAddedCameraDetails cameraDetails = new Gson().fromJson(result, NewlyAddedCameraDetails.class);
                String serialNumber = cameraDetails.getSerialNumber();
                checkIfCameraAddToCloud(serialNumber, result);
            } catch (Exception e) {
                showBanner(safeString(R.string.error_add_qr_cam_info));
                Log.e("MainCamerasFragment", "Error onActivityResult", e);
            }
        }
        // Runs for every result code, so coming back from AddCameraActivity, started with request
        // code 102, reloads the list.
        refreshCamerasList();
    }

    /**
     * Checks the scanned serial with the server, then either starts adding the camera or explains
     * why it cannot be added.
     */
    private void checkIfCameraAddToCloud(String serialNumber, String qrScanResult) {
        MobileRetrofitService.OnMobileRestHandler.OnStringCallback callback = new MobileRetrofitService.OnMobileRestHandler.OnStringCallback() {
            @Override
            public void onCallback(RestState state, String result) {
                if (state == RestState.SUCCESS) {
                    MetricaManager.getInstance().sendEvent("AddCam.ScanQR");
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String model = jsonObject.optString("model");
                        // optInt gives 0 for a missing field, so a missing flag means no Ethernet
                        // port. Any positive value means true.
                        boolean hasEthernetPort = jsonObject.optInt("modelHasEthernetPort") > 0;
                        int code = jsonObject.optInt("code");
                        // For code 201 the user must confirm in a dialog before the add flow
                        // starts. Any other success code starts it right away.
                        if (code == 201) {
                            AlertDialog.Builder builder;
                            builder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
                            View view = View.inflate(requireActivity(), R.layout.reset_camera_dialog_view, null);
                            builder.setCustomTitle(view);

                            final AlertDialog dialog = builder.create();

                            TextView cancelBtn = view.findViewById(R.id.reset_cam_cancel_btn);
                            cancelBtn.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            TextView okBtn = view.findViewById(R.id.reset_cam_ok_btn);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    startAddCameraProcess(qrScanResult, model, hasEthernetPort);
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();
                        } else {
                            startAddCameraProcess(qrScanResult, model, hasEthernetPort);
                        }

                    } catch (JSONException e) {
                        Log.e("MainCamerasFragment", "Error JSON onSuccess", e);
                    }
                } else if (state == RestState.ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt throws when "code" is missing, so such replies are only logged
                        // and the user sees no dialog. States other than SUCCESS and ERROR are
                        // ignored.
                        int code = jsonObject.getInt("code");
                        if (code == CAMERA_ALREADY_ADDED) {
                            String message = jsonObject.getString("message");
                            cameraAlreadyAddedDialog(message);
                        } else {
                            cameraAlreadyAddedDialog(getString(R.string.default_check_serial_cam_error));
                        }
                    } catch (JSONException e) {
                        Log.e("MainCamerasFragment", "Error JSON onError", e);
                    }
                }
            }
        };
        MobileRetrofitService.getInstance().checkCameraSerial(serialNumber, callback);
    }


    /**
     * Passes the raw QR payload together with the model and Ethernet flag from the server. The
     * result comes back through onActivityResult, which only refreshes the list for this request
     * code.
     */
    private void startAddCameraProcess(String result, String model, boolean hasEthernetPort) {
        Intent intent = new Intent(getActivity(), AddCameraActivity.class);
        intent.putExtra("data_start_add_new_camera", result);
        intent.putExtra("camera_model_name", model);
        intent.putExtra("camera_has_ethernet", hasEthernetPort);
        startActivityForResult(intent, 102);
    }

    /**
     * Shows the given message in a one-button dialog. It is used for both the server's text and
     * the default error.
     */
    private void cameraAlreadyAddedDialog(String message) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        View view = View.inflate(requireActivity(), R.layout.camera_already_added_dialog_view, null);
        builder.setCustomTitle(view);

        TextView title = view.findViewById(R.id.already_added_title);
        title.setText(message);

        final AlertDialog dialog = builder.create();

        TextView addBtn = view.findViewById(R.id.ok_btn);
        addBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fragment.getString fails when the fragment is detached, so the application context supplies
     * the text then.
     */
    private String safeString(int res) {
        if (isAdded()) {
            return getString(res);
        } else {
            return SYTATORApplication.getAppContext().getString(res);
        }
    }

    /**
     * Banners go to the host listener when one was given, and to a short Toast otherwise.
     */
    private void showBanner(String text) {
        if (listener == null) {
            Toast.makeText(SYTATORApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            listener.showNotificationBanner(text);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reload starts first, but its callback arrives later. resumeCamerasFilters below
        // therefore runs on the old list, and a non-empty reload later clears that filter.
        refreshCamerasList();

        int camerasCount = prefController.getCamerasCount();
        // Unread alerts are refreshed only for 1 to 99 cameras. Zero cameras, or 100 and more,
        // skip the request.
        if (camerasCount > 0 && camerasCount < 100) {
            EventsManager.getInstance().refreshUnreadAlertsCount();
        }
        resumeCamerasFilters();
    }

    @Override
    public void onDestroyView() {
        // Event work is stopped before super.onDestroyView, while the fragment's view still
        // exists.
        EventsManager.getInstance().killAll();
        super.onDestroyView();
    }
}
