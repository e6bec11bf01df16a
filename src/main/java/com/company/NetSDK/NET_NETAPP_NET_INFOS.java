/*
 * Holds one network interface's settings as public fields: names and addresses in fixed byte
 * buffers, integer values, and two flags, with no logic linking the DHCP and DNS flags to the
 * address fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 网络信息
 */
public class NET_NETAPP_NET_INFOS implements Serializable{

    private static final long serialVersionUID = 1L;
    public byte[] szNames = new byte[32];
    public byte[] szPhysicalAddress = new byte[18];
    public int nMedia ;
    public int nMTU ;
    /*
     * Ipv4地址
     */
    public byte[] szIPv4Address = new byte[32];
    public byte[] szSubnetMask = new byte[32];
    public byte[] szDefaultGateway = new byte[32];
    /*
     * dhcp使能
     */
    public boolean bDhcpEnable ;
    /*
     * dns自动获取
     */
    public boolean bDnsAutoGet ;
}
