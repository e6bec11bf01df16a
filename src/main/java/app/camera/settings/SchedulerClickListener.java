/*
 * Handles the scheduler screen's buttons by mode. Mode 0 goes back, mode 1 saves the schedule and
 * then closes the screen, and any other mode opens TimeTableActivity with a new ScheduleItem for
 * the selected day.
 */
package app.camera.settings;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import ru.sytator.mobile.sytator.ui.camera.settings.SettingsSchedulerActivity;
import ru.sytator.mobile.sytator.ui.camera.settings.TimeTableActivity;

public final class SchedulerClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingsSchedulerActivity activity;

    public SchedulerClickListener(SettingsSchedulerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingsSchedulerActivity act = activity;
        switch (mode) {
            case 0:
                act.onBackPressed();
                return;
            case 1:
                int defaultValue0 = SettingsSchedulerActivity.DEFAULT_INT;
                act.saveScheduler();
                act.finish();
                return;
            default:
                int defaultValue1 = SettingsSchedulerActivity.DEFAULT_INT;
                ArrayList<Integer> days = new ArrayList<>();
                // Adapter positions start at 0 and day values at 1, so position 0 is sent as day
                // 1.
                int dayValue = act.dayAdapter.selectedPosition + 1;
                days.add(dayValue);

                ScheduleItem item = new ScheduleItem(days, 0, 0);
                Intent intent = new Intent(act, TimeTableActivity.class);
                intent.putExtra("item", item);
                // Position -1 matches no list index. The result comes back to the activity's
                // onActivityResult with request code 4321.
                intent.putExtra("position", -1);
                act.startActivityForResult(intent, 4321);
                return;
        }
    }
}
