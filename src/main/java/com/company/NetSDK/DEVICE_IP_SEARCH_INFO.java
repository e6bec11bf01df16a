/*
 * Bundles an IP count, a 256-by-64 byte table of IP strings, and a device-search callback.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @description 设备ip信息数组 结构体，用于搜索设备
 */
public class DEVICE_IP_SEARCH_INFO implements Serializable {
    private static final long serialVersionUID = 1L;

    public int nIpNum;
    public byte[][] szIP = new byte[256][64];
    public CB_fSearchDevicesCBEx cbSearchDevicesEx;
}
