/*
 * Applies each frame of a ValueAnimator to one TextView, with kind choosing the property: 0 sets
 * the left margin, 1 the text size, 2 the alpha, and any other kind the text color. Kinds 0 to 2
 * expect a Float value and the rest an Integer, so a mismatched animator throws
 * ClassCastException.
 */
package bottomnav;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextViewAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final TextView textView;

    public TextViewAnimListener(TextView textView, int i) {
        this.kind = i;
        this.textView = textView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = this.textView;
                if (textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    // The float is truncated toward zero, so 12.7 gives a 12 px left margin. The
                    // params are edited in place, which is why requestLayout follows.
                    marginLayoutParams.setMargins((int) floatValue, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    textView.requestLayout();
                    return;
                }
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the animated values are raw pixels, not
                // sp.
                this.textView.setTextSize(0, floatValue2);
                return;
            case 2:
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this.textView.setAlpha(floatValue3);
                return;
            default:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this.textView.setTextColor(intValue);
                return;
        }
    }
}
