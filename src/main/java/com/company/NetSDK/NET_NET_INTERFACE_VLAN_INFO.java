/*
 * Pairs a VLAN ID with a 128-byte description; nothing here enforces the 1 to 4095 range.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 设置vlan 信息
 */
public class NET_NET_INTERFACE_VLAN_INFO implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * VLAN ID, 1 ~4095
     */
    public int nVlanID ;
    /*
     * vlan描述信息
     */
    public byte[] szDescription = new byte[128] ;
}
