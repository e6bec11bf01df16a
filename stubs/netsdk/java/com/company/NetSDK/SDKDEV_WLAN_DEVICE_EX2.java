package com.company.NetSDK;

/** Stand-in for the device SDK's structure of one Wi-Fi network the camera sees. */
public class SDKDEV_WLAN_DEVICE_EX2 {
    public byte[] szSSID = new byte[36];
    public int nRSSIQuality;
}
