package com.company.NetSDK;

/**
 * Stand-in for the device SDK's Wi-Fi settings of the camera: on or off, the network it joins and
 * its key.
 */
public class SDKDEV_WLAN_INFO {
    public int bEnable;
    public byte[] szSSID = new byte[36];
    public byte[] szKeys = new byte[128];
}
