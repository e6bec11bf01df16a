/*
 * Int codes for a port duplex mode, with 0 as unknown rather than -1, so an int field left at its
 * default reads as unknown.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_PORT_DUPLEX_MODE implements Serializable {
	private static final long serialVersionUID = 1L;
	//未知
	public static final int EM_PORT_DUPLEX_MODE_UNKNOWN = 0;
	//自适应
	public static final int EM_PORT_DUPLEX_MODE_AUTO = 1;
	//半双工
	public static final int EM_PORT_DUPLEX_MODE_HALF = 2;
	//全双工
	public static final int EM_PORT_DUPLEX_MODE_FULL = 3;
}
