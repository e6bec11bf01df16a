package com.company.NetSDK;

/**
 * Stand-in for the device SDK's list of the Wi-Fi networks the camera sees (config command 136):
 * the first bWlanDevCount entries of lstWlanDev are filled.
 */
public class SDKDEV_WLAN_DEVICE_LIST_EX2 {
    public int bWlanDevCount;
    public SDKDEV_WLAN_DEVICE_EX2[] lstWlanDev = new SDKDEV_WLAN_DEVICE_EX2[64];

    public SDKDEV_WLAN_DEVICE_LIST_EX2() {
        for (int i = 0; i < lstWlanDev.length; i++) {
            lstWlanDev[i] = new SDKDEV_WLAN_DEVICE_EX2();
        }
    }
}
