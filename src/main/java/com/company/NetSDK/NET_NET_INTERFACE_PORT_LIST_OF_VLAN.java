/*
 * Describes one VLAN's membership: its ID, a description and three 8192-byte port lists using one
 * byte per port. For example, a nonzero szPortList[4] marks port 5, and the 8192 bytes cover ports
 * 1 to 8192.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * Vlan包含的端口
 */
public class NET_NET_INTERFACE_PORT_LIST_OF_VLAN implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * VlanID, 1~4095
     */
    public int nVlanID ;
    /*
     * 端口列表。PortList[i] == 0：表示对应端口没有此Vlan；PortList[i] != 0：表示对应i+1号端口有此Vlan
     */
    public byte[] szPortList = new byte[8192] ;
    /*
     * vlan描述信息
     */
    public byte[] szDescription = new byte[128] ;
    /*
     * vlan tag报文的端口列表
     */
    public byte[] szTagPortList = new byte[8192] ;
    /*
     * vlan untag报文的端口列表
     */
    public byte[] szUntagPortListt = new byte[8192] ;
    public byte[] szReservec = new byte[1020] ;
}
