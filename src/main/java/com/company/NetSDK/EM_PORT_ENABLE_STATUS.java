/*
 * Int codes for whether a port is enabled: -1 unknown, 0 off, 1 on, held as plain static
 * constants.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_PORT_ENABLE_STATUS implements Serializable {
	private static final long serialVersionUID = 1L;
	//未知
	public static final int EM_PORT_ENABLE_STATUS_UNKONWON = -1;
	//关闭
	public static final int EM_PORT_ENABLE_STATUS_OFF = 0;
	//打开
	public static final int EM_PORT_ENABLE_STATUS_ON = 1;
}
