/*
 * A smooth scroller that tunes LinearSmoothScroller by mode. Mode 1 and mode 2 change the scroll
 * speed, mode 0 snaps the target to the top, and other modes keep the library defaults.
 */
package app.camera.listeners;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Smooth scroller whose speed or snapping depends on {@code mode}.
 */
public final class ScrollSpeedScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public final int mode;

    public ScrollSpeedScroller(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 1:
                // The value is milliseconds per pixel, against a library default of 25/densityDpi.
                // Mode 1 is four times slower: at 400 dpi it gives 0.25 ms per px. Mode 2 is about
                // eight times faster, at 0.0075 ms per px.
                return 100.0f / ((float) displayMetrics.densityDpi);
            case 2:
                return 3.0f / ((float) displayMetrics.densityDpi);
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    protected int getVerticalSnapPreference() {
        switch (mode) {
            case 0:
                // -1 is SNAP_TO_START, which aligns the target item's top with the list's top.
                return -1;
            default:
                return super.getVerticalSnapPreference();
        }
    }
}
