package com.company.NetSDK;

/** Stand-in for a structure of the device SDK that the app never fills: empty. */
public class NET_IN_VIDEO_OUTPUT_MANAGER_GET_VIDEO_OUT_INFO {
}
