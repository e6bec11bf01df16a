/*
 * The pair of callbacks that receive the outcome of a connect attempt.
 */
package com.thanosfisherman.wifiutils.wifiConnect;

import androidx.annotation.NonNull;

/** Stand-in for the WifiUtils library (not served by the registry): result of connectWith. */
public interface ConnectionSuccessListener {
    void success();

    void failed(@NonNull ConnectionErrorCode errorCode);
}
