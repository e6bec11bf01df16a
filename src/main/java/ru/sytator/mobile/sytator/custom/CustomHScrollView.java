/*
 * Horizontal scroll view without fading edges whose interception of touches can be switched off,
 * so a child keeps its drag gestures; interception starts off.
 */
package ru.sytator.mobile.sytator.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHScrollView extends HorizontalScrollView {

    public boolean scrollEnabled = false;

    public CustomHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setFadingEdgeLength(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when the superclass would and scrolling is enabled.
        return super.onInterceptTouchEvent(ev) && scrollEnabled;
    }

    public void setScrollEnable(boolean enabled) {
        scrollEnabled = enabled;
    }
}
