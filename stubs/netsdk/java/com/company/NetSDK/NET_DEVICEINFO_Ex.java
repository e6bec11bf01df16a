/*
 * Only the serial here; the SDK's class reports much more.
 */
package com.company.NetSDK;

/** Stand-in for the device SDK's login answer: the serial of the device logged in to. */
public class NET_DEVICEINFO_Ex {
    public byte[] sSerialNumber = new byte[48];
}
