package com.company.NetSDK;

/** Stand-in for a structure of the device SDK that the app never fills: empty. */
public class SDK_IN_ADD_LOGIC_DEVICE_CAMERA {
}
