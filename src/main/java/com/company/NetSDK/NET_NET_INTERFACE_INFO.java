/*
 * Describes one network interface: name, MTU, state and enable flags, up to nine IPv4
 * configurations and 64 IPv6 addresses with their counts, one IPv6 configuration and a
 * description. The instance initializer fills both arrays, so no member is null on construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 网络接口信息
 */
public class NET_NET_INTERFACE_INFO implements Serializable{

    private static final long serialVersionUID = 1L;
    public int nIfIndex ;
    /*
     * 网络接口名字
     */
    public byte[] szIfName = new byte[32] ; 
    /*
     * 最大传输单元
     */
    public int nMTU ;
    /*
     * 状态
     */
    public int nState ;
    /*
     * 是否使能
     */
    public boolean bEnable ;
    /*
     * 是否使能DHCP, false=disable, true=enable
     */
    public boolean bDHCPEnable ;
    /*
     * 实际IP配置信息数量, IP配置信息见: "stuIPConfig"
     */
    public int nIPConfigNum ;
    /**
     * Nine slots, filled by the initializer below; nIPConfigNum is not checked against this length
     * anywhere here.
     */
    public NET_NET_INTERFACE_IP_CONFIG[] stuIPConfig = new NET_NET_INTERFACE_IP_CONFIG[9];
    /*
     * 实际IPv6地址列表个数, 地址列表: "stuIPv6Addr"
     */
    public int nIPv6AddrNum ;
    /*
     * IPv6 地址列表
     */
    public NET_NET_INTERFACE_IPV6_ADDR[] stuIPv6Addr = new NET_NET_INTERFACE_IPV6_ADDR[64];
    /**
     * Single object created inline, so it exists even when nIPv6AddrNum is 0.
     */
    public NET_NET_INTERFACE_IPV6_CONFIG stuIPv6Config = new NET_NET_INTERFACE_IPV6_CONFIG();
    /*
     * 描述信息
     */
    public byte[] szDescription = new byte[128] ; 
    {
    // Both loops read each array's own length, so changing the 9 or 64 sizes needs no edit here,
    // and every slot gets a distinct object.
    for(int i = 0;i< this.stuIPConfig.length;i++) {
        this.stuIPConfig[i] = new NET_NET_INTERFACE_IP_CONFIG();
    }
    for(int index = 0;index<this.stuIPv6Addr.length;index++) {
        this.stuIPv6Addr[index] = new NET_NET_INTERFACE_IPV6_ADDR();
    }
    }
}
