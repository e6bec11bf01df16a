/*
 * Runs the camera list's toolbar actions for a CamerasFragment, chosen by kind: loading state,
 * grid toggle, search reset, camera settings, map screen, and otherwise a time zone picker. The
 * picker lists zone display names, priority zones first and the rest alphabetically, and
 * preselects the zone stored for all cameras. Its field and list are wired to FilterTextWatcher,
 * ClearTextOnTouchListener and TimeZoneItemClickListener.
 */
package app.alarms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.Dispatcher;
import app.storage.AppPrefs;
import app.time.TimeZones;
import app.ui.dialogs.DialogClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    public final int kind;
    public final CamerasFragment fragment;

    public MenuItemClickListener(CamerasFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Values of kind other than 0 to 4 open the time zone picker.
        switch (kind) {
            case 4: {
                CamerasFragment host = fragment;
                host.showLoadingState();
                // the returned instance is not used
                Dispatcher.getInstance();
                return true;
            }
            case 3: {
                CamerasFragment host = fragment;
                AppPrefs appPrefs = host.prefs;
                boolean gridType = appPrefs.preferences.getBoolean("grid_type_cameras_list",false);
                // A stored true means two columns (grid). The layout is built from the value before
                // it is toggled, so it gets the new column count.
                int spanCount = gridType ? 1 : 2;
                host.getContext();
                androidx.recyclerview.widget.GridLayoutManager layoutManager =
                        new GridLayoutManager(host.getContext(), spanCount);
                RecyclerView recyclerView = host.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(layoutManager);
                }
                // For example, a stored false gives 2 columns, and the flag becomes true. The icon
                // lookup below reads the flag back, so it then shows ic_grid_on_white_24dp.
                appPrefs.preferences.edit().putBoolean(
                        "grid_type_cameras_list", !gridType).commit();
                Dispatcher.getInstance();
                item.setIcon(
                        host.prefs.preferences.getBoolean("grid_type_cameras_list", false)
                                ? R.drawable.ic_grid_on_white_24dp
                                : R.drawable.ic_hgrid_on_white_24dp);
                return true;
            }
            case 2: {
                CamerasFragment host = fragment;
                host.resetSearch();
                // Returning false leaves the click unconsumed, so normal menu handling also runs
                // after the reset. The other actions return true.
                return false;
            }
            case 1: {
                CamerasFragment host = fragment;
                CamerasFragment.openCameraSettings(host);
                return true;
            }
            case 0: {
                CamerasFragment host = fragment;
                Context context = host.getContext();
                host.startActivity(new Intent(context, CamerasOnMapActivity.class));
                Dispatcher.getInstance();
                return true;
            }
            default: {
                CamerasFragment host = fragment;
                var activity = host.requireActivity();
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(activity,
                                                R.style.CustomDialog);
                View layout = host.requireActivity()
                                        .getLayoutInflater()
                                        .inflate(R.layout.dialog_timezone,
                                                null);
                builder.setView(layout);
                AlertDialog alertDialog = builder.create();
                // Priority zones that the device knows come first, in their listed order. The
                // LinkedHashSet then appends every available id sorted, and ids already added are
                // skipped. For example, priority [B, A] with available {A, B, C} gives B, A, C.
                var zones = Arrays.asList(TimeZone.getAvailableIDs());
                Set<String> allZonesIds = new HashSet<>(zones);
                Set<String> timeZoneIds = new LinkedHashSet<>();
                List<String> popularTimeZoneIds;
                List<String> priorTimeZoneIds = TimeZones.PRIORITY_ZONE_IDS;
                for (String id : priorTimeZoneIds) {
                    if (allZonesIds.contains(id)) {
                        timeZoneIds.add(id);
                    }
                }
                popularTimeZoneIds = new ArrayList<>(allZonesIds);
                Collections.sort(popularTimeZoneIds);
                timeZoneIds.addAll(popularTimeZoneIds);
                ArrayList<TimeZone> timeZoneList = new ArrayList<>();
                var timeZoneNames = new ArrayList<String>();
                Set<String> set = timeZoneIds;
                // When nothing is stored, Europe/Moscow is the zone preselected.
                var timeZoneId2 = host.prefs.preferences.getString(
                        "for_all_cameras", "Europe/Moscow");
                int timeZonePosition = 0;
                var selectedTimeZone = "";
                // Zones are deduplicated by display name, and the first id for each name is kept.
                // This keeps timeZoneNames and timeZoneList index-aligned.
                for (String timeZoneId : set) {
                    TimeZone timeZone = TimeZone.getTimeZone(timeZoneId);
                    if (!timeZoneNames.contains(timeZone.getDisplayName())) {
                        timeZoneList.add(timeZone);
                        timeZoneNames.add(timeZone.getDisplayName());
                        // If the stored zone's display name was already taken by an earlier id,
                        // nothing matches. The position then stays 0 and the field starts empty.
                        if (timeZone.getID().equals(timeZoneId2)
                                && !timeZoneList.isEmpty()) {
                            timeZonePosition = timeZoneList.size() - 1;
                            selectedTimeZone = timeZone.getDisplayName();
                        }
                    }
                }
                var activity2 = host.requireActivity();
                ArrayAdapter<String> adapter =
                        new ArrayAdapter<>(activity2,
                                           R.layout.item_timezone,
                                           timeZoneNames);
                EditText input = layout.findViewById(R.id.et_input);
                input.setText(selectedTimeZone);
                // The watcher is added after setText, so the list starts unfiltered. A touch then
                // clears the field, and that refilters with empty text.
                input.addTextChangedListener(new FilterTextWatcher(adapter, 0));
                input.setOnTouchListener(new ClearTextOnTouchListener(input, 0));
                ListView listView = layout.findViewById(R.id.alertTimezonesList);
                listView.setAdapter(adapter);
                // A tapped position indexes the adapter's filtered list, not timeZoneNames. For
                // that reason the listener gets both the adapter and the full, aligned name and
                // zone lists.
                listView.setOnItemClickListener(new TimeZoneItemClickListener(
                        host, adapter, timeZoneNames, timeZoneList,
                        timeZonePosition, alertDialog, 0));
                TextView closeBtn = layout.findViewById(R.id.close);
                closeBtn.setOnClickListener(new DialogClickListener(alertDialog, 24));
                alertDialog.show();
                return true;
            }
        }
    }
}
