/*
 * Holds one worker thread, a volatile run flag that other threads can read, and the listener it
 * reports to.
 */
package playback;

import app.camera.listeners.CameraActivityHolder;

/**
 * Поток микрофона двусторонней связи: пока {@code running}, поток пишет звук в очередь экрана
 * камеры, до которого доходит через {@code listener}.
 */
public final class PlaybackThreadHolder {

    public Thread thread;
    public volatile boolean running;
    public CameraActivityHolder listener;
}
