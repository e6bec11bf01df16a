/*
 * Bundles a 32-byte interface name, an IP configuration object and a 128-byte description, all
 * allocated up front so none starts null.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ADD_NET_INTERFACE_IP_INFO_LIST implements Serializable {
    private static final long serialVersionUID = 1L;
    public byte szIfName[]; // 网卡名称
    public NET_NET_INTERFACE_IP_CONFIG stuIPConfig; // IP配置信息
    public byte szDescription[]; // 添加描述

    public NET_ADD_NET_INTERFACE_IP_INFO_LIST() {
        szIfName = new byte[32];
        stuIPConfig = new NET_NET_INTERFACE_IP_CONFIG();
        szDescription = new byte[128];
    }
}
