package com.company.NetSDK;

/** Stand-in for a structure of the device SDK that the app never fills: empty. */
public class NET_OUT_OPERATE_TRAFFIC_LIST_RECORD {
}
