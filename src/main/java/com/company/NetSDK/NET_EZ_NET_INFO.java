/*
 * Holds a plain IPv4 address, subnet mask and gateway, each in a fixed 40-byte buffer, with no DNS
 * or DHCP data.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * {@link com.company.NetSDK.CFG_EZ_NETWORK_INFO}结构体中用于表示{@link com.company.NetSDK.CFG_EZ_NETWORK_INFO#stuCNInfo}中网络信息的结构体
 */
public class NET_EZ_NET_INFO implements Serializable {

    /**
     * Serialization version; keep it fixed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IP地址,例如：192.168.0.1
     */
    public byte[] szAddr = new byte[40];
    /**
     * 子网掩码,例如：255.255.0.0
     */
    public byte[] szMask = new byte[40];
    /**
     * 网关,例如：192.168.0.1
     */
    public byte[] szGateway = new byte[40];
}
