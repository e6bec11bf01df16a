package app.camera.settings;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.LayoutManagerBase;
import app.recycler.ScrollListener;

import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

public final class CamerasScrollListener extends ScrollListener {

    public final CamerasOnMapActivity activity;
    public final LinearLayoutManager layoutManager;

    public CamerasScrollListener(CamerasOnMapActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Acts only when scrolling stops. It moves the map to the first partly visible item, or
        // passes -1 when no item is visible.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager layout = this.layoutManager;
            // The arguments true, false request a completely visible child, with no partial
            // fallback.
            View firstVisiblePartialItem = layout.findOneVisibleChild(0, layout.getChildCount(), true, false);
            int position = firstVisiblePartialItem == null
                    ? -1 : LayoutManagerBase.getPosition(firstVisiblePartialItem);
            CamerasOnMapActivity.moveCameraTo(activity, position);
        }
    }
}
