/*
 * Keeps the schedule item's days in step with the switches in TimeTableActivity. Index to day:
 * 4→1, 5→2, 6→3, default→4, 0→5, 1→6, 2→7, so indices 0 to 2 and 4 to 7 cover days 1 to 7 once
 * each. Single-day cases edit through addDay and removeDay and rebuild the label from getDaysText.
 * The all-days case edits the days collection directly and passes the new state to setAllDays
 * instead of refreshing daysText.
 */
package app.camera.settings;

import android.widget.CompoundButton;

import ru.sytator.mobile.sytator.ui.camera.settings.TimeTableActivity;

/**
 * OnCheckedChangeListener for the day-of-week switches and the "all days" switch in
 * {@link TimeTableActivity}.
 *
 * {@code index == 3} adds or clears all seven days at once; every other index adds or
 * removes a single day and then refreshes the {@code daysText} label.
 */
public final class TimeTableCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed at construction; it selects which day a switch controls or, at 3, the all-days
     * behavior.
     */
    public final int index;
    public final TimeTableActivity activity;

    public TimeTableCheckedListener(TimeTableActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
        switch (index) {
            case 0:
                if (enabled) {
                    activity.schedulerItem.addDay(5);
                } else {
                    activity.schedulerItem.removeDay(5);
                }
                // Rebuilt after every single-day change so the label matches the item's days.
                activity.daysText.setText(activity.getDaysText());
                return;
            case 1:
                if (enabled) {
                    activity.schedulerItem.addDay(6);
                } else {
                    activity.schedulerItem.removeDay(6);
                }
                activity.daysText.setText(activity.getDaysText());
                return;
            case 2:
                if (enabled) {
                    activity.schedulerItem.addDay(7);
                } else {
                    activity.schedulerItem.removeDay(7);
                }
                activity.daysText.setText(activity.getDaysText());
                return;
            case 3:
                if (enabled) {
                    ScheduleItem schedule = activity.schedulerItem;
                    // Adds days straight to the days collection rather than through addDay; the
                    // loop runs seven times, with day going from 1 to 7.
                    for (int day = 1; day < 8; day++) {
                        schedule.days.add(day);
                    }
                } else {
                    // Clearing removes every day at once, including any set through the single-day
                    // switches.
                    activity.schedulerItem.days.clear();
                }
                // Called after the collection is updated, so it runs with the final day set
                // already in place.
                activity.setAllDays(enabled);
                return;
            case 4:
                if (enabled) {
                    activity.schedulerItem.addDay(1);
                } else {
                    activity.schedulerItem.removeDay(1);
                }
                activity.daysText.setText(activity.getDaysText());
                return;
            case 5:
                if (enabled) {
                    activity.schedulerItem.addDay(2);
                } else {
                    activity.schedulerItem.removeDay(2);
                }
                activity.daysText.setText(activity.getDaysText());
                return;
            case 6:
                if (enabled) {
                    activity.schedulerItem.addDay(3);
                } else {
                    activity.schedulerItem.removeDay(3);
                }
                activity.daysText.setText(activity.getDaysText());
                return;
            // Index 7 and any index not listed above map to day 4.
            default:
                if (enabled) {
                    activity.schedulerItem.addDay(4);
                } else {
                    activity.schedulerItem.removeDay(4);
                }
                activity.daysText.setText(activity.getDaysText());
                return;
        }
    }
}
