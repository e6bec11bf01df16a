/*
 * Int codes for a submodule state: 0 unknown, 1 normal, 2 exception, so 0 is also an int field's
 * default.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_STATE_SUBMODULE implements Serializable {
	private static final long serialVersionUID = 1L;
	// 未知
	public static final int EM_STATE_SUBMODULES_UNKNOWN = 0;
	//正常
	public static final int EM_STATE_SUBMODULES_NORMAL = 1;
	//异常
	public static final int EM_STATE_SUBMODULES_EXCEPTION = 2;
}
