/*
 * LinearLayout holding a TimeSelectorView in timeline. Setting a listener keeps it here and, when
 * timeline exists, turns the selector effect on and passes the listener down.
 */
package app.timepicker;

import A9.i;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class TimePickerContainer extends LinearLayout {
    public TimeSelectorView timeline;
    public TimeChangeListener timeChangeListener;

    public TimePickerContainer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final void setTimeChangeListener(TimeChangeListener listener) {
        i.f(listener, "timeChangeListener");
        this.timeChangeListener = listener;
        // With no timeline yet, only the field is kept and nothing is forwarded.
        TimeSelectorView timeSelectorView = this.timeline;
        if (timeSelectorView != null) {
            timeSelectorView.setSelectorEffectEnabled(true);
        }
        TimeSelectorView timeSelectorView2 = this.timeline;
        if (timeSelectorView2 != null) {
            timeSelectorView2.setTimeChangeListener(this.timeChangeListener);
        }
    }
}
