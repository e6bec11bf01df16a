/*
 * Receives the outcome of CamerasRepository.loadCameras started by CamerasFragment.refreshCameras;
 * the fragment also registers an instance as its search view's query listener. Both outcomes clear
 * the fragment's loading flag, stop the refresh spinner, hide the skeleton panel and set noResults
 * to false. A non-empty list replaces the adapter's items and filteredItems, schedules a scroll
 * restore, starts preview loading and resets the search. An empty list or a failure leaves the
 * adapter with no items.
 */
package app.alarms;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.alerts.CameraListAdapter;
import app.panels.AlertsPanel;
import app.preview.LoaderRegistry;
import app.tasks.DelayedRunnable;
import m.S0_2;

public final class CamerasLoadCallback implements CamerasListener, S0_2 {
    public final CamerasFragment fragment;

    public CamerasLoadCallback(CamerasFragment camerasFragment) {
        this.fragment = camerasFragment;
    }

    @Override
    public void onCamerasLoaded(List list) {
        CamerasFragment camerasFragment = this.fragment;
        // Cleared first so that the next refreshCameras call can send a new request.
        camerasFragment.loading = false;
        RecyclerRefreshLayout recyclerRefreshLayout = camerasFragment.refreshLayout;
        if (recyclerRefreshLayout != null) {
            recyclerRefreshLayout.setRefreshing(false);
        }
        if (list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            CameraListAdapter cameraListAdapter = camerasFragment.cameraAdapter;
            cameraListAdapter.getClass();
            // Separate copies keep items and filteredItems independent of each other and of the
            // list that was passed in.
            cameraListAdapter.items = new ArrayList(arrayList);
            cameraListAdapter.filteredItems = new ArrayList(arrayList);
            cameraListAdapter.d();
            camerasFragment.cameraAdapter.noResults = false;
            AlertsPanel alertsPanel = camerasFragment.sectionHelper;
            if (alertsPanel != null) {
                alertsPanel.hide();
                // An empty result returns here, so preview loading and resetSearch are skipped.
                return;
            }
            return;
        }
        CameraListAdapter cameraListAdapter2 = camerasFragment.cameraAdapter;
        cameraListAdapter2.getClass();
        cameraListAdapter2.items = new ArrayList(list);
        cameraListAdapter2.filteredItems = new ArrayList(list);
        cameraListAdapter2.d();
        camerasFragment.cameraAdapter.noResults = false;
        // layoutState comes from onPause; post defers the restore until the recycler view's
        // message queue runs it, after this callback returns.
        if (camerasFragment.layoutState != null && camerasFragment.recyclerView.getLayoutManager() != null) {
            camerasFragment.recyclerView.post(new DelayedRunnable(23, camerasFragment));
        }
        LoaderRegistry registry = PreviewLoader.companion;
        PreviewLoader previewLoader = android.support.v4.media.session.b_2.F();
        previewLoader.getClass();
        // Preview loading restarts only when the loader is not running. Its queue and loaded
        // entries are cleared, notifyChanged is called and a PreviewLoadTask for this list is
        // launched; a loader that is running keeps its current work.
        if (!previewLoader.running) {
            previewLoader.queue.clear();
            previewLoader.loaded.clear();
            previewLoader.running = false;
            previewLoader.notifyChanged();
            int flags = S9.j_2.a;
            S9.i options = new S9.i(5, 0);
            R9.e_2 defaultDispatcher = K9.H_2.a;
            K9.z_2.t(K9.z_2.a(R9.d_2.c), null, null, new PreviewLoadTask(list, previewLoader, options, null), 3);
        }
        AlertsPanel alertsPanel2 = camerasFragment.sectionHelper;
        if (alertsPanel2 != null) {
            alertsPanel2.hide();
        }
        // resetSearch clears any search text on the new list and hides the group bar.
        camerasFragment.resetSearch();
    }

    /**
     * Same cleanup as the empty-list case, except that the panel is hidden before the adapter is
     * emptied.
     */
    @Override
    public void onLoadFailed() {
        CamerasFragment camerasFragment = this.fragment;
        camerasFragment.loading = false;
        RecyclerRefreshLayout recyclerRefreshLayout = camerasFragment.refreshLayout;
        if (recyclerRefreshLayout != null) {
            recyclerRefreshLayout.setRefreshing(false);
        }
        AlertsPanel alertsPanel = camerasFragment.sectionHelper;
        if (alertsPanel != null) {
            alertsPanel.hide();
        }
        ArrayList arrayList = new ArrayList();
        CameraListAdapter cameraListAdapter = camerasFragment.cameraAdapter;
        cameraListAdapter.getClass();
        cameraListAdapter.items = new ArrayList(arrayList);
        cameraListAdapter.filteredItems = new ArrayList(arrayList);
        cameraListAdapter.d();
        camerasFragment.cameraAdapter.noResults = false;
    }
}
