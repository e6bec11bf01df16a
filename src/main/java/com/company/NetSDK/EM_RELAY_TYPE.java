/*
 * Int codes for a relay mode: -1 unknown, 0 closed, 1 manual, 2 automatic, held only as static
 * constants.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_RELAY_TYPE implements Serializable {
	private static final long serialVersionUID = 1L;
	//未知
	public static final int EM_RELAY_UNKNOWN = -1;
	//关闭
	public static final int EM_RELAY_CLOSED = 0;
	//手动常闭
	public static final int EM_RELAY_MANUAL = 1;
	//自动开闸
	public static final int EM_RELAY_AUTO = 2;
}
