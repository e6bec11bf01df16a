package app.handlers;

import app.camera.listeners.CameraActivityCallbacks;
import app.camera.listeners.StreamProtocol;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * Отложенный шаг смены протокола: после перезапуска эфира по HLS камера снова запоминает RTMP,
 * чтобы следующий запуск опять начинался с него.
 */
public final class DelayedRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        CameraActivity cameraActivity = ((CameraActivityCallbacks) target).activity;
        cameraActivity.preferences.setVideoStreamMode(cameraActivity.deviceCode, StreamProtocol.RTMP);
    }
}
