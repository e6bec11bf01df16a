/*
 * Maps a tapped option in VideoSettingsFragment to a fragment call. Actions 0 to 4 pick color
 * settings 1 to 5, and actions 5 to 7 set day/night codes 1, 0 and 2. Action 8 turns vertical flip
 * off, and any other action turns it on.
 */
package app.camera.settings;

import android.view.View;

public final class VideoColorClickListener implements View.OnClickListener {
    public final int action;
    public final VideoSettingsFragment fragment;

    public VideoColorClickListener(VideoSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.selectColorSetting(1);
                return;
            case 1:
                fragment.selectColorSetting(2);
                return;
            case 2:
                fragment.selectColorSetting(3);
                return;
            case 3:
                fragment.selectColorSetting(4);
                return;
            case 4:
                fragment.selectColorSetting(5);
                return;
            case 5:
                // Each day/night and flip choice calls the apply method first and then the set
                // method with the same value; these day/night codes match the ones
                // VideoInOptionsResponseCallback applies after parsing the camera's "1", "0" and
                // other values.
                fragment.applyDayNightOption(1);
                fragment.setDayNightMode(1);
                return;
            case 6:
                fragment.applyDayNightOption(0);
                fragment.setDayNightMode(0);
                return;
            case 7:
                fragment.applyDayNightOption(2);
                fragment.setDayNightMode(2);
                return;
            case 8:
                fragment.applyFlipToggle(false);
                fragment.setVerticalFlip(false);
                return;
            default:
                fragment.applyFlipToggle(true);
                fragment.setVerticalFlip(true);
                return;
        }
    }
}
