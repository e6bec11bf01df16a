/*
 * Runs after the banner has been added. It caps the text width to what fits in the parent,
 * measures the banner and places it below the anchor's bottom edge. It then animates the banner up
 * into view and schedules a BannerDismissTask two seconds later.
 */
package app.ui.overlay;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public final class BannerLayoutTask implements Runnable {

    public final ViewGroup parent;
    public final int horizontalMargin;
    public final View banner;
    public final TextView text;
    public final int offset;
    public final View anchor;

    public BannerLayoutTask(ViewGroup parent, int horizontalMargin, View banner, TextView text, int offset, View anchor) {
        this.parent = parent;
        this.horizontalMargin = horizontalMargin;
        this.banner = banner;
        this.text = text;
        this.offset = offset;
        this.anchor = anchor;
    }

    @Override
    public final void run() {
        // Text width is the parent width minus both side margins and the banner's horizontal
        // padding, floored at 0; e.g. parent 1080, margin 48, padding 32 + 32 gives 1080 - 96 - 64
        // = 920.
        int max = Math.max(0, (this.parent.getWidth() - (this.horizontalMargin * 2)) - (this.banner.getPaddingRight() + this.banner.getPaddingLeft()));
        this.text.setMaxWidth(max);

        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 0 is UNSPECIFIED, so the height comes out
        // as whatever the wrapped text needs.
        this.banner.measure(
                View.MeasureSpec.makeMeasureSpec(this.parent.getWidth(), Integer.MIN_VALUE),
                View.MeasureSpec.makeMeasureSpec(0, 0)
        );

        // The banner starts this far below the anchor's bottom edge and ends the same distance
        // above it, so it travels twice the distance.
        float verticalOffset = (this.banner.getMeasuredHeight() + 16.0f) + this.offset;
        float baseline = this.anchor.getY() + this.anchor.getHeight();
        this.banner.setY(baseline + verticalOffset);
        this.banner.setVisibility(View.VISIBLE);
        this.banner.animate()
                .y(baseline - verticalOffset)
                .alpha(1.0f)
                .setDuration(300L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
        // The dismiss task gets the baseline and the same offset, so the exit slides the banner
        // back down to where it started.
        this.banner.postDelayed(new BannerDismissTask(this.banner, baseline, verticalOffset, this.parent), 2000L);
    }
}
