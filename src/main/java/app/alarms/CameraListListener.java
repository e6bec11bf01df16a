package app.alarms;

import java.util.List;

import app.alerts.AlertAdapter2;

/**
 * Forwards list events to the events fragment.
 */
public final class CameraListListener implements L3.f_2 {
    public final EventsFragment cameras;

    public CameraListListener(EventsFragment eventsFragment) {
        this.cameras = eventsFragment;
    }

    public void onLoadFinished() {
        this.cameras.resetLoading();
    }

    @Override
    public void d() {
        this.cameras.refresh();
    }

    public void showCameras(List list) {
        // An empty list shows the empty text; any items hide it.
        boolean isEmpty = list.isEmpty();
        EventsFragment eventsFragment = this.cameras;
        if (isEmpty) {
            eventsFragment.emptyText.setVisibility(0);
        } else {
            eventsFragment.emptyText.setVisibility(8);
        }
        // Only swap the data while the list is idle
        if (!eventsFragment.recyclerView.P() && eventsFragment.recyclerView.getScrollState() == 0) {
            AlertAdapter2 alertAdapter = eventsFragment.adapter;
            alertAdapter.alerts = list;
            alertAdapter.d();
        }
        eventsFragment.resetLoading();
    }
}
