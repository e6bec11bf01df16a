/*
 * Requests the PoE usage status for one port, whose name goes in a 16-byte buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

// poe端使用状态信息
public class NET_IN_GET_SWITCH_POE_PORT_STATUS implements Serializable {
    private static final long serialVersionUID = 1L;

    public byte[] szName = new byte[16]; // 端口名称
}
