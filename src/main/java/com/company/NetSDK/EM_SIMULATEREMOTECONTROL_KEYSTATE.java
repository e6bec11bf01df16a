/*
 * Int codes for simulated remote-control keys, written in hex and not contiguous: 0 is unknown,
 * home and back are 3 and 4, the direction pad and center run 0x13 to 0x17 (19 to 23), and page up
 * and down are 0x5C and 0x5D (92 and 93).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_SIMULATEREMOTECONTROL_KEYSTATE implements Serializable {
	private static final long serialVersionUID = 1L;
	// 未知
	public static final int EM_SIMULATEREMOTECONTROL_KEYSTATE_UNKOWN = 0;
	//主页
	public static final int EM_SIMULATEREMOTECONTROL_KEYSTATE_HOME = 0x3;
	//返回
	public static final int EM_SIMULATEREMOTECONTROL_KEYSTATE_BACK = 0x4;
	//方向上
	public static final int EM_SIMULATEREMOTECONTROL_KEYSTATE_DPAD_UP = 0x13;
	//方向下
	public static final int EM_SIMULATEREMOTECONTROL_KEYSTATE_DPAD_DOWN = 0x14;
	//方向左
	public static final int EM_SIMULATEREMOTECONTROL_KEYSTATE_DPAD_LEFT = 0x15;
	//方向右
	public static final int EM_SIMULATEREMOTECONTROL_KEYSTATE_DPAD_RIGHT = 0x16;
	//回车
	public static final int EM_SIMULATEREMOTECONTROL_KEYSTATE_DPAD_CENTER = 0x17;
	//向上翻页
	public static final int EM_SIMULATEREMOTECONTROL_KEYSTATE_PAGE_UP = 0x5C;
	//向下翻页
	public static final int EM_SIMULATEREMOTECONTROL_KEYSTATE_PAGE_DOWN = 0x5D;
}
