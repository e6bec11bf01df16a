package ru.sytator.mobile.sytator.utils.adapters;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

/**
 * События списка камер.
 */
public interface OnCamerasClickListener {
    /** Нажата камера. */
    void onClick(CameraInfo cameraInfo);

    /** Нажата кнопка добавления камеры в пустом списке. */
    void onAddDeviceClick();

    /** После поиска или фильтра: есть ли в списке камеры. */
    void onHasCameras(boolean hasCameras);

    /** Долгое нажатие на камеру. */
    void onLongClick(CameraInfo cameraInfo);
}
