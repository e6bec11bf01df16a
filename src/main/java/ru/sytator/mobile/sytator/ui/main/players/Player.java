/*
 * Player operations the UI relies on: play a URL as live or archive, control playback and audio,
 * manage the surface, zoom view and control bar, and save camera screenshots.
 */
package ru.sytator.mobile.sytator.ui.main.players;

import android.view.View;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

public interface Player {
    View getSurface();

    void saveScreenShot(CameraInfo cameraInfo);

    void zoomOut();

    void clearVideoSurface();

    void removeDefaultStroke();

    void resetVideoZoomSurface();

    void pauseZoomView();

    void resumeZoomView();

    void hideVideoControls();

    void showVideoControls();

    void goneSurface();

    void showSurface();

    void enableAudio(boolean isEnable);

    void close();

    void resume(CameraInfo currentCamera);

    void pause();

    void start();

    boolean isPlaying();

    void play(String url, boolean isArchive);

    View getView();
}
