/*
 * Reasons a connect attempt reports to its listener.
 */
package com.thanosfisherman.wifiutils.wifiConnect;

/** Stand-in for the WifiUtils library (not served by the registry): why a connection failed. */
public enum ConnectionErrorCode {
    COULD_NOT_ENABLE_WIFI,
    COULD_NOT_CONNECT,
    TIMEOUT_OCCURRED,
    ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION
}
