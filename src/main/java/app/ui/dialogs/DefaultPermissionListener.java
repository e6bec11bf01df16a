package app.ui.dialogs;

import android.app.Activity;
import android.content.Intent;

import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import ru.sytator.mobile.sytator.ui.addcamera.CameraAddActivityQR;

/**
 * Разрешение камеры для добавления камеры по QR-коду (вид 0): после разрешения открывается
 * сканер с запросом 101, его результат {@link AddCameraFragment#onActivityResult} передаёт
 * дальше. Отказ показывает другой слушатель.
 */
public final class DefaultPermissionListener extends BasePermissionListener {
    public final int kind;
    public final AddCameraFragment fragment;

    public DefaultPermissionListener(int kind, AddCameraFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Activity activity = fragment.getActivity();
        // the scanner starts only while the host is alive
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            fragment.startActivityForResult(new Intent(activity, CameraAddActivityQR.class), 101);
        }
    }
}
