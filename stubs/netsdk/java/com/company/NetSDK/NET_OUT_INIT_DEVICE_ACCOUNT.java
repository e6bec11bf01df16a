package com.company.NetSDK;

/** Stand-in for the device SDK's output of the account initialisation: it carries nothing back. */
public class NET_OUT_INIT_DEVICE_ACCOUNT {
}
