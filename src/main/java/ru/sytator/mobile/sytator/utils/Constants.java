/*
 * Declares seven shared string keys: device code, camera info, events, alert start and duration,
 * push origin and source.
 */
package ru.sytator.mobile.sytator.utils;

/**
 * Константы, используемые в приложении.
 */
public class Constants {


    public final static String DEVCODE = "devcode";
    public final static String CAMERA_INFO = "camera_info";
    public final static String EVENTS = "events";
    public static final String ALERT_START_OF = "startOf";
    public static final String ALERT_DURATION = "duration";
    public static final String IS_FROM_PUSH = "isFromPush";
    public static final String SOURCE = "source";

}
