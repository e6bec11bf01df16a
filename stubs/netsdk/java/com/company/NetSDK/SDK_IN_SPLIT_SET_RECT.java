package com.company.NetSDK;

/** Stand-in for a structure of the device SDK that the app never fills: empty. */
public class SDK_IN_SPLIT_SET_RECT {
}
