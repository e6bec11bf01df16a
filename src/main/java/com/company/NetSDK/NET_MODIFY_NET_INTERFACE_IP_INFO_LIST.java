/*
 * Pairs an interface name with its IP configuration before and after an edit; both configuration
 * objects are created inline as separate instances, so changing one does not alter the other.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 修改前后的接口IP 信息
 */
public class NET_MODIFY_NET_INTERFACE_IP_INFO_LIST implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * 网络接口名字
     */
    public byte[] szIfName = new byte[32] ;  
    /*
     * 原IP信息
     */
    public  NET_NET_INTERFACE_IP_CONFIG stuOldIPConfig = new NET_NET_INTERFACE_IP_CONFIG();
    /*
     * 编辑完的IP信息
     */
    public  NET_NET_INTERFACE_IP_CONFIG stuNewIPConfig = new NET_NET_INTERFACE_IP_CONFIG();
    /*
     * 描述信息
     */
    public byte[] szDescription = new byte[128] ;   
}
