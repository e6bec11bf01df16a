/*
 * Holds one IPv6 address entry: interface name and address as fixed byte buffers, plus prefix
 * length and type as plain ints with no range check on the prefix.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * IPv6 地址
 */
public class NET_NET_INTERFACE_IPV6_ADDR implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * 网络接口名称
     */
    public byte[] szIfName = new byte[32];   
    /*
     * IPV6地址
     */
    public byte[] szAddress = new byte[64];   
    /*
     * 前缀长度
     */
    public int nPrefix ;
    /*
     * IPV6地址类型
     */
    public int nType ;
}
