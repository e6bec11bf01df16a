/*
 * Gives a switch port's status: the MAC and IP address buffers of the attached terminal, plus
 * flags for link and port enable.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 状态信息
 *
 */
public class NET_SWITCH_POE_PORT_STATUS_LIST implements Serializable {

    private static final long serialVersionUID = 1L;

    public byte[] szPhysicalAddress = new byte[18]; // 端口连接的终端MAC地址信息
    public byte[] szIPAddress = new byte[40]; // 端口连接的终端的IP地址信息
    public boolean bLink; // 是否连接
    public boolean bPortEnable; // 端口是否启用

    public NET_SWITCH_POE_PORT_STATUS_LIST() {

    }
}
