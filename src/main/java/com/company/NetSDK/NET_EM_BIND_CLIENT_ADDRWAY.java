/*
 * Gives int constants from -1 to 2 for the ways a device refers to its bound client's address; the
 * class has no instance fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设备绑定的客户端参照地址方式
public class NET_EM_BIND_CLIENT_ADDRWAY implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int NET_EM_BIND_CLIENT_ADDRWAY_UNKNOWN = -1;            // 未知
    public static final int NET_EM_BIND_CLIENT_ADDRWAY_DEFAULT = 0;             // 默认(走网络的默认地址)
    public static final int NET_EM_BIND_CLIENT_ADDRWAY_GATEWAY = 1;             // 网关
    public static final int NET_EM_BIND_CLIENT_ADDRWAY_BOTH    = 2;             // 固定地址和网关
}
