package app.alarms;

// staged (the left-out twin app.alerts.AlertAdapter2, whose list the staged lines set): import app.alerts.AlertAdapter2;
import java.util.List;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.ui.main.EventsManager;
import ru.sytator.mobile.sytator.utils.adapters.EventsListAdapter;

/**
 * Forwards list events to the events fragment.
 */
public final class CameraListListener implements RecyclerRefreshLayout.OnRefreshListener, EventsManager.OnGetEventsListener {
    public final EventsFragment cameras;

    public CameraListListener(EventsFragment eventsFragment) {
        this.cameras = eventsFragment;
    }

    @Override
    public void onStopProcess() {
        this.cameras.resetLoading();
    }

    @Override
    public void onRefresh() {
        this.cameras.refresh();
    }

    @Override
    public void onGetCameras(List<CameraInfo> cameras) {
        this.cameras.cameras = cameras;
    }

    @Override
    public void onGetEvents(List<Alert> list) {
        // An empty list shows the empty text; any items hide it.
        boolean isEmpty = list.isEmpty();
        EventsFragment eventsFragment = this.cameras;
        if (isEmpty) {
            eventsFragment.emptyText.setVisibility(0);
        } else {
            eventsFragment.emptyText.setVisibility(8);
        }
        // Only swap the data while the list is idle
        if (!eventsFragment.recyclerView.isComputingLayout() && eventsFragment.recyclerView.getScrollState() == 0) {
            EventsListAdapter alertAdapter = eventsFragment.adapter;
            // staged (the left-out twin app.alerts.AlertAdapter2's list, inlined; EventsListAdapter.setAlerts is it):
            /*
            alertAdapter.alerts = list;
            alertAdapter.d();
            */
            alertAdapter.setAlerts(list);
        }
        eventsFragment.resetLoading();
    }
}
