/*
 * Each option view gets its own instance. A click sends one level to the activity in a fixed order
 * (icons, then labels, then the stored value), using the same number in all three calls.
 */
package app.camera.settings;

import android.view.View;

import ru.sytator.mobile.sytator.ui.camera.settings.SoundDetectionSensitiveActivity;

/**
 * OnClickListener used by {@link SoundDetectionSensitiveActivity} for the sensitivity options.
 *
 * Each {@code index} applies one sensitivity value (0 → 50, 1 → 60, 2 → 70, 3 → 80, other → 90)
 * via {@link SoundDetectionSensitiveActivity#updateIcons}, {@link SoundDetectionSensitiveActivity#updateLabels}
 * and {@link SoundDetectionSensitiveActivity#setSensitivity(int)}.
 */
public final class SoundSensitivityClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; the level rises by 10 per index, starting from 50.
     */
    public final int index;
    public final SoundDetectionSensitiveActivity activity;

    public SoundSensitivityClickListener(SoundDetectionSensitiveActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // For example, index 2 sends 70 to all three calls; index 4 and any unlisted value,
        // negatives included, fall to the default and send 90.
        switch (index) {
            case 0:
                activity.updateIcons(50);
                activity.updateLabels(50);
                activity.setSensitivity(50);
                return;
            case 1:
                activity.updateIcons(60);
                activity.updateLabels(60);
                activity.setSensitivity(60);
                return;
            case 2:
                activity.updateIcons(70);
                activity.updateLabels(70);
                activity.setSensitivity(70);
                return;
            case 3:
                activity.updateIcons(80);
                activity.updateLabels(80);
                activity.setSensitivity(80);
                return;
            default:
                activity.updateIcons(90);
                activity.updateLabels(90);
                activity.setSensitivity(90);
                return;
        }
    }
}
