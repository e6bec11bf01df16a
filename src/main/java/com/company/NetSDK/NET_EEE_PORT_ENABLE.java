/*
 * Pairs a port number with its enable state, where 0 means disabled and 1 means enabled.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_EEE_PORT_ENABLE implements Serializable {
    private static final long serialVersionUID = 1L;
    public int     nPortID;                            // 端口编号
    public int     nEnableState;                       // 使能状态 0 禁用 1 启用
}
