/*
 * Serves two callbacks of the cameras map screen. A row click stores the picked camera in the
 * activity's selectedCamera and opens it; the info-window close callback does nothing.
 */
package app.camera.settings;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import ru.sytator.mobile.sytator.api.pojo.PublicCamera;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

/**
 * A tap on a camera row selects that camera and opens it. It is also the map's info-window close
 * listener: a closed window leaves the selection as it is.
 */
public final class CameraSelectListener implements CamerasOnMapActivity.OnClickCameraMapListener,
        GoogleMap.OnInfoWindowCloseListener {
    public final CamerasOnMapActivity activity;

    public CameraSelectListener(CamerasOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(PublicCamera camera, int position) {
        // The camera is stored first and openCamera then gets the field just set, so
        // selectedCamera and the opened camera are the same object.
        activity.selectedCamera = camera;
        CamerasOnMapActivity.openCamera(activity, activity.selectedCamera);
    }

    @Override
    public void onInfoWindowClose(Marker marker) {
    }
}
