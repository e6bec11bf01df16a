/*
 * A LinearLayout that hosts a DateTimeSelectorView and keeps the date listener. It forwards the
 * listener to the selector only if one is already stored in picker.
 */
package app.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class DateTimePicker extends LinearLayout {

    public DateChangeListener dateChangeListener;
    public DateTimeSelectorView picker;

    public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setDateChangeListener(DateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
        // Without a selector both steps are skipped, but the listener is still kept in the field.
        if (picker != null) {
            picker.setSelectorEffectEnabled(true);
        }
        if (picker != null) {
            picker.setDataChangeListener(dateChangeListener);
        }
    }
}
