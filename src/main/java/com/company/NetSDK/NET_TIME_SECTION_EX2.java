/*
 * Describes one time span by its start and stop hour, minute and second, plus a 16-byte
 * lighting-mode text buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_TIME_SECTION_EX2 implements Serializable{
	private static final long serialVersionUID = 1L;
	public int  nStartHour;  //起始时间(时)
	public int  nStartMinute;  //起始时间(分)
	public int  nStartSecond;  //起始时间(秒)
	public int  nStopHour;  //结束时间(时)
	public int  nStopMinute;  //结束时间(分)
	public int  nStopSecond;  //结束时间(秒)
	public byte szLightingMode[] = new byte[16];  // 时间段的灯光模式
}
