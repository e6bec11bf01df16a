package com.company.NetSDK;

/** Stand-in for a structure of the device SDK that the app never fills: empty. */
public class SDK_OUT_SPLIT_GET_WINDOWS {
}
