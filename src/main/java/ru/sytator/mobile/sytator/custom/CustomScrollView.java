/*
 * Vertical scroll view without fading edges whose touch interception is switched by
 * setScrollEnable and starts disabled.
 */
package ru.sytator.mobile.sytator.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public boolean scrollEnabled = false;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setFadingEdgeLength(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, move events stay with the child view, so it can handle drags and pinches
        // itself.
        return super.onInterceptTouchEvent(ev) && scrollEnabled;
    }

    public void setScrollEnable(boolean enabled) {
        scrollEnabled = enabled;
    }
}
