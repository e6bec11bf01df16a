/*
 * Holds one port's VLAN settings: port, PVID, mode and type, three 8192-byte VLAN masks and two
 * on/off ints. Read bitwise as the mask note says, 8192 bytes give 65536 bits, which covers every
 * VLAN ID from 1 to 4095 with room to spare. No field is range-checked here.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 设置端口的vlan 信息
 */
public class NET_NET_INTERFACE_PORT_VLAN implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * 端口号
     */
    public int nPort ;
    /*
     * 端口Pvid
     */
    public int nPvid ;
    /*
     * 端口模式。0:Trunk; 1:Access  2:Hybrid
     */
    public int nMode ;
    /*
     * 端口类型
     */
    public int nPortType ;
    /*
     * 允许通过vlan位置，以比特为单位，相应端口若被置位则允许相应vid报文通过
     */
    public byte[] szAllowVlan = new byte[8192] ;
    /*
     * 允许通过vlan位置.(vlan ID, 1-4095)
     */
    public byte[] szAllowVlanTag = new byte[8192] ;
    /*
     * 允许Untag通过的vlan位置.(vlan ID, 1-4095)
     */
    public byte[] szAllowVlanUntag = new byte[8192] ;
    /*
     * 是否启用（0:不启用,1:启用）
     */
    public int nIngress ;
    /*
     * 是否检测丢包策略（0:不启用,1:启用）
     */
    public int nEgress ;
    /*
     * 子端口号
     */
    public int nSubPortID ;
}
