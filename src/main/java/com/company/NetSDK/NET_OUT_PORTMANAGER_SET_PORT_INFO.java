/*
 * Carries no fields, so an instance holds no result data.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置单个端口信息出参(CLIENT_PortManagerSetPortInfo)
public class NET_OUT_PORTMANAGER_SET_PORT_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
}
