/*
 * Reasons a disconnect reports as failure.
 */
package com.thanosfisherman.wifiutils.wifiDisconnect;

/** Stand-in for the WifiUtils library (not served by the registry): why a disconnect failed. */
public enum DisconnectionErrorCode {
    COULD_NOT_GET_WIFI_MANAGER,
    COULD_NOT_DISCONNECT
}
