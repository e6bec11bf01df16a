package app.alarms;

import java.util.List;

/**
 * Receives the result of a camera load: either the camera list or a failure.
 */
public interface CamerasListener {

    void onCamerasLoaded(List cameras);

    void onLoadFailed();
}
