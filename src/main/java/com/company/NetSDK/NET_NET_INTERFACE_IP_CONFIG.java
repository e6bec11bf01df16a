/*
 * Holds one interface IP setting: the address as a 64-byte text buffer, while the mask and
 * secondary flag are plain ints with no checks.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 网络接口IP 配置信息
 */
public class NET_NET_INTERFACE_IP_CONFIG implements Serializable {

    private static final long serialVersionUID = 1L;
    /*
     * IP 地址
     */
    public byte[] szIP = new byte[64] ; 
    /*
     * 子网掩码
     */
    public int nNetMask ;
    /*
     * 是否为多IP中的备用IP
     */
    public int nSecondaryFlag ;
    
}
