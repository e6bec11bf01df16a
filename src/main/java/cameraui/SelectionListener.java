package cameraui;

import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/** Связь потока микрофона с экраном камеры, в очередь которого идёт звук. */
public final class SelectionListener {

    public final CameraActivity activity;

    public SelectionListener(CameraActivity activity) {
        this.activity = activity;
    }
}
