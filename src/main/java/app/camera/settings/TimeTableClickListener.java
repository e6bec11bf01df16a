/*
 * Drives TimeTableActivity's buttons from one listener class keyed by index. Save and delete send
 * back the same Intent extras, "item" and "position", differ only in result code, and then finish
 * the activity. The two time buttons open a TimePickerDialog whose TimePickedListener receives
 * this listener, so it can reach the activity's schedule item and labels.
 */
package app.camera.settings;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;

import app.device.Dispatcher;

import ru.sytator.mobile.sytator.ui.camera.settings.TimeTableActivity;

/**
 * OnClickListener used by {@link TimeTableActivity}.
 *
 * - {@code index == 0} → back.
 * - {@code index == 1} → save: returns the schedule item and its position with {@code RESULT_OK}.
 * - {@code index == 2} → delete: returns the schedule item and its position with result code 1.
 * - {@code index == 3} → start time picker.
 * - other → end time picker.
 */
public final class TimeTableClickListener implements android.view.View.OnClickListener {

    /**
     * Fixed at construction, so each button needs its own instance.
     */
    public final int index;
    public final TimeTableActivity activity;

    public TimeTableClickListener(TimeTableActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                Dispatcher.getInstance();
                Intent intent = new Intent();
                intent.putExtra("item", activity.schedulerItem);
                intent.putExtra("position", activity.position);
                // setResult must come before finish so the caller receives the code and data.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            case 2:
                Intent deleteIntent = new Intent();
                deleteIntent.putExtra("item", activity.schedulerItem);
                deleteIntent.putExtra("position", activity.position);
                Dispatcher.getInstance();
                // Result code 1 equals Activity.RESULT_FIRST_USER, distinct from RESULT_OK (-1),
                // which lets the caller tell a delete from a save.
                activity.setResult(1, deleteIntent);
                activity.finish();
                return;
            case 3:
                // Fields 11 to 14 are zeroed and 11 and 12 are then read back, so the picker
                // always opens at 0 and 0 whatever the current time or the item's stored start
                // time.
                Calendar calendar = Calendar.getInstance(activity.timeZone);
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                Context context = activity;
                TimePickerDialog dialog = new TimePickerDialog(context,
                        new TimePickedListener(0, this),
                        calendar.get(11),
                        calendar.get(12), true);
                dialog.setTitle("Время начала");
                dialog.show();
                return;
            // Any index other than 0 to 3 lands here and sets the end time through
            // TimePickedListener index 1, starting from the same zeroed values.
            default:
                Calendar calendar2 = Calendar.getInstance(activity.timeZone);
                calendar2.set(11, 0);
                calendar2.set(12, 0);
                calendar2.set(13, 0);
                calendar2.set(14, 0);
                Context context2 = activity;
                TimePickerDialog dialog2 = new TimePickerDialog(context2,
                        new TimePickedListener(1, this),
                        calendar2.get(11),
                        calendar2.get(12), true);
                dialog2.setTitle("Время окончания");
                dialog2.show();
                return;
        }
    }
}
