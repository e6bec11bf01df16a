/*
 * Single-method callback that receives one NET_SDK_BURIED_POINT on each invoke call.
 */
package com.company.NetSDK;

/**
 * SDK埋点信息回调函数
 */
public interface Cb_fBuriedPointCallback {
    void invoke(NET_SDK_BURIED_POINT pBuriedPoint);
}
