/*
 * Bridges a TimePickerDialog back to TimeTableActivity by casting its stored listener to
 * TimeTableClickListener and reading that listener's activity field.
 */
package app.camera.settings;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import java.util.Locale;

import ru.sytator.mobile.sytator.ui.camera.settings.TimeTableActivity;

/**
 * Stores the picked time as the start ({@code index == 0}) or end time of the schedule item,
 * in seconds since midnight, and shows it as "HH:mm".
 */
public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {

    public final int index;
    /**
     * Must be a TimeTableClickListener: onTimeSet casts it without a check, so any other
     * OnClickListener throws ClassCastException.
     */
    public final View.OnClickListener listener;

    public TimePickedListener(int index, View.OnClickListener listener) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (index) {
            case 0:
                TimeTableActivity activity = ((TimeTableClickListener) this.listener).activity;
                // Example: 7:05 gives 7 × 3600 + 5 × 60 = 25500 seconds and the label "07:05".
                activity.schedulerItem.startTime = (hourOfDay * 3600) + (minute * 60);
                activity.startTimeText.setText(String.format(
                        Locale.getDefault(), "%02d:%02d", new Object[]{hourOfDay, minute}));
                return;
            // Every index other than 0 writes the end time.
            default:
                TimeTableActivity activity2 = ((TimeTableClickListener) this.listener).activity;
                activity2.schedulerItem.endTime = (hourOfDay * 3600) + (minute * 60);
                activity2.endTimeText.setText(String.format(
                        Locale.getDefault(), "%02d:%02d", new Object[]{hourOfDay, minute}));
        }
    }
}
