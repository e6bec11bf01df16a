/*
 * Describes one wired network interface: name, physical address, mode, up to 32 media type names
 * with their count, Bluetooth speed and type, long-range PoE support, MTU, and nested IPv4 and
 * IPv6 settings with their enable flags. The constructor builds the nested objects, so callers can
 * fill their fields without null checks.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * {@link com.company.NetSDK.CFG_EZ_NETWORK_INFO}结构体中用于表示有线网卡信息的结构体
 */
public class NET_EZ_WIRED_NETCARD_INFO implements Serializable {

    /**
     * szType, stuIPV4Info and stuIPV6Info have no field initializer, so this constructor is what
     * makes them non-null. szMediaType is also replaced here by a fresh 32-by-32 array after its
     * initializer has run.
     */
    public NET_EZ_WIRED_NETCARD_INFO() {
        this.szMediaType = new byte[32][32];
        this.stuIPV4Info = new NET_EZ_IPV4_INFO();
        this.stuIPV6Info = new NET_EZ_IPV6_INFO();
        this.szType = new byte[32];
    }

    private static final long serialVersionUID = 1L;

    /**
     * 网络接口名字
     */
    public byte[] szInterfaceName = new byte[32];
    /**
     * 物理地址
     */
    public byte[] szPhysicalAddress = new byte[18];
    /**
     * 网络接口模式 "managed" "Ad Hoc"
     */
    public byte[] szNetMode = new byte[32];
    /**
     * 网络接口的媒体类型数量
     */
    public int nMediaTypeNum;
    /**
     * 网络接口的媒体类型列表
     */
    public byte[][] szMediaType = new byte[32][32];
    /**
     * INTERFACE_AP_BLUETOOTH情况下，蓝牙的传输速率，单位：M/s。
     * 有两个值："2.0"（接近3M
     * /s），和"3.0"（24M/s）。速率单位都是M/s，具体数值不一定等于 这两个值
     */
    public int nSpeed;
    /**
     * INTERFACE_AP_BLUETOOTH情况有效。 表示接口是蓝牙的类型。 "2.0"为2.0蓝牙；"3.0"为3.0蓝牙。
     */
    public byte[] szType;
    /**
     * 是否支持远距离POE(延长至200米) [TRUE: 支持远距离POE, FALSE: 不支持]缺省不支持。
     */
    public boolean bSupportLongPOE;
    /**
     * IPv4相关信息
     */
    public NET_EZ_IPV4_INFO stuIPV4Info;
    /**
     * IPv6相关信息
     */
    public NET_EZ_IPV6_INFO stuIPV6Info;
    /**
     * 最大传输单元
     */
    public int nMTU;
    /**
     * IPv4使能
     */
    public boolean bIPV4Enable;
    /**
     * IPv6使能
     */
    public boolean bIPV6Enable;
}
