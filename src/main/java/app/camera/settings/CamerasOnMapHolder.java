package app.camera.settings;

import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

/**
 * Holds a reference to the map activity.
 */
public final class CamerasOnMapHolder {
    public final CamerasOnMapActivity activity;

    public CamerasOnMapHolder(CamerasOnMapActivity activity) {
        this.activity = activity;
    }
}
