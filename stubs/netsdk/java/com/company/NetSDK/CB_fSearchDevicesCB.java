package com.company.NetSDK;

/**
 * Stand-in for the device SDK's search callback: called once for each device that answers a
 * search, on a thread of the SDK.
 */
public interface CB_fSearchDevicesCB {
    void invoke(DEVICE_NET_INFO_EX pDevNetInfo);
}
