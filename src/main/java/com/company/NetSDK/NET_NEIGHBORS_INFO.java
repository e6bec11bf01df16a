/*
 * Describes one neighbour: remote port and device identifiers in fixed byte buffers plus a nested
 * device record created inline, so it is not null on construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 邻居信息
 */
public class NET_NEIGHBORS_INFO implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * 远端端口名称
     */
    public byte[] szRemotePortId = new byte[64] ; 
    /*
     * 远端设备id
     */
    public byte[] szRemoteDevice = new byte[128] ;  
    /*
     * 远端设备信息
     */
    public NET_NEM_CONNECT_DEVICE_INFO stuDeviceInfo = new NET_NEM_CONNECT_DEVICE_INFO();      
}
