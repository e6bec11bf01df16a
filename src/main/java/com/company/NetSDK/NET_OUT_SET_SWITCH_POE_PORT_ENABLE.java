/*
 * Contains no fields, so constructing it requires no sizing or allocation.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置指定编号Poe端口使能状态(CLIENT_SetSwitchPoePortEnable)
public class NET_OUT_SET_SWITCH_POE_PORT_ENABLE implements Serializable{
	private static final long serialVersionUID = 1L;
}
