/*
 * Holds one network card's IPv6 settings: DHCPv6 and DNS switches, link-local, global and plain
 * addresses in 64-, 128- and 40-byte buffers, a prefix length, a gateway and a two-slot DNS list.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * {@link com.company.NetSDK.CFG_EZ_NETWORK_INFO}结构体中用于表示{@link com.company.NetSDK.CFG_EZ_NETWORK_INFO#stuNetCardInfo}中IPv6的结构体
 */
public class NET_EZ_IPV6_INFO implements Serializable {

    public NET_EZ_IPV6_INFO() {
        // Field initializers run before this body, so each new instance keeps the array made here:
        // two zero-filled 40-byte DNS slots.
        this.szDnsServers = new byte[2][40];
    }

    private static final long serialVersionUID = 1L;

    /**
     * DHCPv6使能
     */
    public boolean bDhcpEnable;
    /**
     * 链路本地地址
     */
    public byte[] szLinkLocalAddress = new byte[64];
    /**
     * IPv6全球单播地址
     */
    public byte[] szGlobalAddress = new byte[128];
    /**
     * IPv6地址
     */
    public byte[] szIPAddress = new byte[40];
    /**
     * IPv6前缀长度
     */
    public int nPrefix;
    /**
     * IPv6网关
     */
    public byte[] szDefaultGateway = new byte[40];
    /**
     * IPv6 DNS自动获取使能
     */
    public boolean bDnsServerEnable;
    /**
     * IPv6 DNS服务器地址数量
     */
    public int nDnsServersNum;
    /**
     * IPv6 DNS服务器地址列表
     */
    public byte[][] szDnsServers = new byte[2][40];
}
