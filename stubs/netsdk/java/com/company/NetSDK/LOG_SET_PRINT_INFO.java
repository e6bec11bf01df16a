package com.company.NetSDK;

/** Stand-in for a structure of the device SDK that the app never fills: empty. */
public class LOG_SET_PRINT_INFO {
}
