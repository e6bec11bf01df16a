/*
 * Integer codes 0 through 2 for how wireless data usage is limited each month, by traffic volume
 * or by time, with 0 unknown.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_WIRELESS_3GFLUX_TACTICS implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 未知策略
	 */
	public static final int EM_WIRELESS_3GFLUX_TACTICS_UNKNOWN = 0;
	/**
	 * 根据流量计费，每月限额
	 */
	public static final int EM_WIRELESS_3GFLUX_TACTICS_BYFLUX_MONTHLY = 1;
	/**
	 * 根据时间计费，每月限额
	 */
	public static final int EM_WIRELESS_3GFLUX_TACTICS_BYTIME_MONTHLY = 2;
}
