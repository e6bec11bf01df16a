/*
 * Holds one network card's IPv4 settings as public fields: address, mask and gateway in 40-byte
 * text buffers, two DNS switches, a DHCP switch, and a DNS list of two 40-byte slots whose used
 * count is kept in nDnsServersNum.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * {@link com.company.NetSDK.CFG_EZ_NETWORK_INFO}结构体中用于表示{@link com.company.NetSDK.CFG_EZ_NETWORK_INFO#stuNetCardInfo}中IPv4的结构体
 */
public class NET_EZ_IPV4_INFO implements Serializable {

    /**
     * Fixed serialization version; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IP地址,例如：192.168.0.1
     */
    public byte[] szIPAddress = new byte[40];
    /**
     * 子网掩码,例如：255.255.0.0
     */
    public byte[] szSubnetMask = new byte[40];
    /**
     * 网关,例如：192.168.0.1
     */
    public byte[] szDefaultGateway = new byte[40];
    /**
     * DNS自动获取使能
     */
    public boolean bDnsAutoGet;
    /**
     * DNS服务器使能
     */
    public boolean bDnsServerEnable;
    /**
     * DNS服务器地址数量
     */
    public int nDnsServersNum;
    /**
     * DNS服务器地址列表
     */
    public byte[][] szDnsServers = new byte[2][40];

    /**
     * DHCP使能
     */
    public boolean bDhcpEnable;
}
