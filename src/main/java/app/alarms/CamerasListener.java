package app.alarms;

import java.util.List;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.ui.main.CamerasRepository;

/**
 * Receives the result of a camera load: either the camera list or a failure. It is the listener
 * of {@link CamerasRepository#getCameras} under its other names.
 */
public interface CamerasListener extends CamerasRepository.OnGetCamerasListener {

    void onCamerasLoaded(List cameras);

    void onLoadFailed();

    @Override
    default void onGetCameras(List<CameraInfo> cameras) {
        onCamerasLoaded(cameras);
    }

    @Override
    default void onFailed() {
        onLoadFailed();
    }
}
