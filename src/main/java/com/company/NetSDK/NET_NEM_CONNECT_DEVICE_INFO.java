/*
 * Holds text details of a connected device, each in its own fixed byte buffer. The buffer sizes
 * differ, from 18 bytes for szMac to 64 for szDeviceType and szName, and they cap how much text
 * each can store.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 连接设备信息
 */
public class NET_NEM_CONNECT_DEVICE_INFO implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * 地址
     */
    public byte[] szAddress = new byte[40] ;     
    /*
     * 协议类型
     */
    public byte[] szProtocolType = new byte[32] ;    
    /*
     * 设备类型
     */
    public byte[] szDeviceType = new byte[64] ; 
    /*
     * Mac地址
     */
    public byte[] szMac = new byte[18] ; 
    /*
     * 设备名称
     */
    public byte[] szName = new byte[64] ;
    /*
     * 生产厂家
     */
    public byte[] szVendor = new byte[32] ;       
}
