package com.company.NetSDK;

/** Stand-in for a structure of the device SDK that the app never fills: empty. */
public class NET_GET_DEVICE_INFO_EX {
    public NET_GET_DEVICE_INFO_EX(int subCount) {
    }
}
