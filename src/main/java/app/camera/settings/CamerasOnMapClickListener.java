/*
 * Routes a click in CamerasOnMapActivity by the index fixed at construction: 0 runs the activity's
 * back handling, and any other index hides the player.
 */
package app.camera.settings;

import android.view.View;

import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

public final class CamerasOnMapClickListener implements android.view.View.OnClickListener {

    public final int index;
    public final CamerasOnMapActivity activity;

    public CamerasOnMapClickListener(CamerasOnMapActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                return;
            // Every index other than 0 lands here, negatives included.
            default:
                activity.hidePlayer();
                return;
        }
    }
}
