/*
 * Applies each frame of a Float ValueAnimator to one view: kind 0 sets the top margin, and any
 * other kind sets the width in pixels.
 */
package bottomnav;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ViewSizeListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final View view;

    public ViewSizeListener(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = this.view;
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // The cast truncates, so 7.9 becomes a 7 px top margin. Views without
                    // MarginLayoutParams skip the frame, and requestLayout is needed because the
                    // params are edited in place.
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, (int) floatValue, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    view.requestLayout();
                    return;
                }
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view2 = this.view;
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                // The width is rounded rather than truncated, so 10.5 becomes 11, and
                // setLayoutParams triggers the relayout itself.
                layoutParams.width = Math.round(floatValue2);
                view2.setLayoutParams(layoutParams);
                return;
        }
    }
}
