package app.camera.listeners;

import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * Снимок кадра после того, как пользователь разрешил запись в общую память (до Android 11).
 */
public final class StorageGrantedListener extends BasePermissionListener {

    public final CameraActivity activity;

    public StorageGrantedListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        CameraActivity.bindCameraToPlayer(activity);
    }
}
