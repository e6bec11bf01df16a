package app.camera.settings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

public final class CamerasScrollListener extends RecyclerView.OnScrollListener {

    public final CamerasOnMapActivity activity;
    public final LinearLayoutManager layoutManager;

    public CamerasScrollListener(CamerasOnMapActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Acts only when scrolling stops. It moves the map to the first completely visible item,
        // or passes -1 when no item is.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager layout = this.layoutManager;
            // A completely visible child is asked for, with no partial fallback.
            int position = layout.findFirstCompletelyVisibleItemPosition();
            CamerasOnMapActivity.moveCameraTo(activity, position);
        }
    }
}
