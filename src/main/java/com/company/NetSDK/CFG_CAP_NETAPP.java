/*
 * Holds network application capability data: two int counts and eight 64-byte rows for network
 * type names, with no check tying the counts to the rows.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @ClassName CFG_CAP_NETAPP
 */
public class CFG_CAP_NETAPP implements Serializable
{

    private static final long               serialVersionUID = 1L;
    // 网络程序类型数目
    public int                         nNetTypeNumber;
    // 设备支持的网卡数
    public int                         nNetCardCount;
    // 支持的网络类型
    public byte[][]          szNetType        = new byte[8][64];
}
