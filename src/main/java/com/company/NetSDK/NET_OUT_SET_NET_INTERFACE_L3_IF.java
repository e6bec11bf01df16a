/*
 * Empty type whose only member is the serialization version constant.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置三层网卡配置信息出参(CLIENT_SetNetInterfaceL3If)
public class NET_OUT_SET_NET_INTERFACE_L3_IF implements Serializable{
	private static final long serialVersionUID = 1L;
}
