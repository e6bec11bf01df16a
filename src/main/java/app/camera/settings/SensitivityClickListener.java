/*
 * Click handler that turns a button's zero-based position into a sensitivity level one higher and
 * applies it to the activity. It first refreshes the displayed level and then stores the value.
 * Positions 0 to 3 give levels 1 to 4, and any other value, including negative ones, falls through
 * to level 5. Each button gets its own instance built with the activity and its position.
 */
package app.camera.settings;

import android.view.View;

import ru.sytator.mobile.sytator.ui.camera.settings.MotionDetectionSensitiveActivity;

public final class SensitivityClickListener implements View.OnClickListener {
    public final MotionDetectionSensitiveActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: with level 2 the click calls showLevel(3), then setSensitivity(3).
        switch (this.level) {
            case 0:
                int i = MotionDetectionSensitiveActivity.DEFAULT_VALUE;
                activity.showLevel(1);
                activity.setSensitivity(1);
                break;
            case 1:
                int i2 = MotionDetectionSensitiveActivity.DEFAULT_VALUE;
                activity.showLevel(2);
                activity.setSensitivity(2);
                break;
            case 2:
                int i3 = MotionDetectionSensitiveActivity.DEFAULT_VALUE;
                activity.showLevel(3);
                activity.setSensitivity(3);
                break;
            case 3:
                int i4 = MotionDetectionSensitiveActivity.DEFAULT_VALUE;
                activity.showLevel(4);
                activity.setSensitivity(4);
                break;
            default:
                int i5 = MotionDetectionSensitiveActivity.DEFAULT_VALUE;
                activity.showLevel(5);
                activity.setSensitivity(5);
                break;
        }
    }

    /**
     * Fixed at construction and read on every click to pick the branch.
     */
    public final int level;

    public SensitivityClickListener(MotionDetectionSensitiveActivity motionDetectionSensitiveActivity, int i) {
        this.activity = motionDetectionSensitiveActivity;
        this.level = i;
    }
}
