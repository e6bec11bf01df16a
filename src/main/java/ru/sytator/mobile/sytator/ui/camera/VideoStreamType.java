/*
 * Only two protocol choices exist: RTMP and HLS.
 */
package ru.sytator.mobile.sytator.ui.camera;

/**
 * Протокол потока камеры, который выбирают в общих настройках камеры.
 */
public enum VideoStreamType {
    RTMP,
    HLS
}
