/*
 * Int codes for a power regulation setting: -1 unknown, 0 automatic, then 1 to 3 for low to high,
 * so a larger manual code means a higher setting.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_POWER_REGULATION_TYPE implements Serializable {
	private static final long serialVersionUID = 1L;
	//未知
	public static final int EM_POWER_REGULATION_UNKNOWN = -1;
	//自动调节
	public static final int EM_POWER_REGULATION_AUTO = 0;
	//低
	public static final int EM_POWER_REGULATION_LOW = 1;
	//中
	public static final int EM_POWER_REGULATION_MEDIUM = 2;
	//高
	public static final int EM_POWER_REGULATION_HIGH = 3;
}
