/*
 * Int codes for a port flow enable state, using -1 for unknown and 0 and 1 for off and on.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_PORT_FLOW_ENABLE_STATUS implements Serializable {
	private static final long serialVersionUID = 1L;
	//未知
	public static final int EM_PORT_FLOW_ENABLE_STATUS_UNKNOWN = -1;
	//关闭
	public static final int EM_PORT_FLOW_ENABLE_STATUS_OFF = 0;
	//打开
	public static final int EM_PORT_FLOW_ENABLE_STATUS_ON = 1;
}
