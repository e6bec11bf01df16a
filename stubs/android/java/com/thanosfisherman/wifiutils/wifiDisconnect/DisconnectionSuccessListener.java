/*
 * The pair of callbacks that receive the outcome of a disconnect.
 */
package com.thanosfisherman.wifiutils.wifiDisconnect;

import androidx.annotation.NonNull;

/** Stand-in for the WifiUtils library (not served by the registry): result of disconnect. */
public interface DisconnectionSuccessListener {
    void success();

    void failed(@NonNull DisconnectionErrorCode errorCode);
}
