/*
 * Slides a banner view from a starting y by a given distance over 300 ms while fading it to
 * transparent, then runs a HideAndRemoveAction built from the parent, 8 (View.GONE) and the view.
 */
package app.ui.overlay;

import actions.HideAndRemoveAction;
import banners.BannerState;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class BannerDismissTask implements Runnable {

    public final View view;
    public final float startY;
    public final float distance;
    public final ViewGroup parent;

    public BannerDismissTask(View view, float startY, float distance, ViewGroup parent) {
        this.view = view;
        this.startY = startY;
        this.distance = distance;
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.view.animate()
                .y(this.startY + this.distance)
                .alpha(0.0f)
                .setDuration(300L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(new HideAndRemoveAction(this.parent, 8, this.view))
                .start();
        // The shared flag is cleared as soon as the exit animation starts, not when it ends, so a
        // new banner may begin while this one is still fading.
        BannerState.showing = false;
    }
}
