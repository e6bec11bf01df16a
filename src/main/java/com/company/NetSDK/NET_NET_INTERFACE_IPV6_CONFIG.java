package com.company.NetSDK;

import java.io.Serializable;

/**
 * IPV6 配置信息
 */
public class NET_NET_INTERFACE_IPV6_CONFIG implements Serializable{

    /**
     * These are int flags rather than booleans. The comments give the values: nAddrConfForm uses 0
     * for none and 1 for manual, and nDhcp uses 1 for enabled and 0 for disabled.
     */
    private static final long serialVersionUID = 1L;
    /*
     * 网络接口名字
     */
    public byte[] szIfName = new byte[32];    
    /*
     * 地址配置形式，0: 无配置；1: 手动配置
     */
    public int nAddrConfForm ;       
    /*
     * D H C P使能，1: 使能；0: 未使能
     */
    public int nDhcp ;     
    /*
     * 启用 IPV6 数据转发
     */
    public int nForward ;  
    /*
     * 启用路由广播
     */
    public int nRa ;
}
