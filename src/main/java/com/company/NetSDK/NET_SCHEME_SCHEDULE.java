/*
 * Holds an enable flag and a fixed array of seven weekly time-section entries.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 场景排程设置
 */
public class NET_SCHEME_SCHEDULE implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean bEnable; // 是否使能
	public NET_TIME_SECTION_BY_WEEK[] stuInfo = new NET_TIME_SECTION_BY_WEEK[7]; // 周一到周日对应的时间段

	public NET_SCHEME_SCHEDULE() {
		// Fills all seven slots, so callers can use stuInfo[i] without a null check.
		for (int i = 0; i < stuInfo.length; i++) {
			stuInfo[i] = new NET_TIME_SECTION_BY_WEEK();
		}
	}
}
