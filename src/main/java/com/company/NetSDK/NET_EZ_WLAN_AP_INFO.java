/*
 * Describes one wireless access point: a 32-byte name plus nested SSID details, which are built
 * when the object is constructed.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 无线网卡热点信息结构体
 */
public class NET_EZ_WLAN_AP_INFO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Access point的名字
     */
    public byte[] szName = new byte[32];
    /**
     * SSID配置信息，Access的热点
     */
    public NET_EZ_SSID_DETAIL_INFO stuSSIDDetail = new NET_EZ_SSID_DETAIL_INFO();
}
