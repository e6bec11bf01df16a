/*
 * Int codes for a PoE enable state, kept only as static constants: -1 unknown, 0 off, 1 on.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_POE_ENABLE_STATUS implements Serializable {
	private static final long serialVersionUID = 1L;
	//未知
	public static final int EM_POE_ENABLE_STATUS_UNKNOWN = -1;
	//关闭
	public static final int EM_POE_ENABLE_STATUS_OFF = 0;
	//打开
	public static final int EM_POE_ENABLE_STATUS_ON = 1;
}
