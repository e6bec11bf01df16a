/*
 * Holds a layer-three interface's enable flag, MTU and VLAN ID as plain fields; nothing here
 * checks the range of the VLAN ID.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 三层接口 的配置信息
 */
public class NET_NET_INTERFACE_L3_IF implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * 是否使能
     */
    public boolean bEnable ;
    /*
     * 最大传输单元
     */
    public int nMTU ;
    /*
     * vlan ID
     */
    public int nVlanID ;
}
