/*
 * Filters the adapter's items in performFiltering, which Filter runs off the UI thread.
 * publishResults then swaps the kept list into filteredItems and refreshes the list.
 */
package filters;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.utils.adapters.CamerasListAdapter;

/**
 * The camera list's filter: "groupsFilter" and a group name keeps that group's cameras, any other
 * text keeps the cameras whose name holds it (case ignored), an empty text keeps all.
 */
public final class CameraFilter extends Filter {
    public final CamerasListAdapter adapter;

    public CameraFilter(CamerasListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String key = constraint == null ? "" : constraint.toString();
        ArrayList<CameraInfo> result = new ArrayList<>();
        // A copy is iterated, so changes to the adapter's list during filtering do not disturb the
        // loop; a null list gives an empty result.
        ArrayList<CameraInfo> items = adapter.items == null ? new ArrayList<>() : new ArrayList<CameraInfo>(adapter.items);
        for (CameraInfo camera : items) {
            // Example: "groupsFilterHome" keeps only cameras whose group name is exactly "Home",
            // and "cam" keeps "Front Cam" and "camera 2". A camera with a null name never matches
            // text.
            if (key.isEmpty() || (key.startsWith("groupsFilter")
                    ? key.substring("groupsFilter".length()).equals(camera.getGroupName())
                    : camera.getName() != null && camera.getName().toLowerCase(Locale.getDefault()).contains(key.toLowerCase(Locale.getDefault())))) {
                result.add(camera);
            }
        }
        FilterResults results = new FilterResults();
        results.values = result;
        results.count = result.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (ArrayList) results.values;
        // from the first filtering on, an empty result shows the fragment's empty text
        adapter.showPlaceholder = true;
        adapter.notifyDataSetChanged();
    }
}
