/*
 * Integer codes 0 through 4 choosing what a touch-control subscription covers: everything, or a
 * single item such as device name, full screen or volume, with 0 meaning unknown.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 触摸控制订阅类型
 */
public class EM_TOUCH_CONTROL_SUBSCRIBE_TYPE implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 未知类型 */
	public static final int EM_TOUCH_CONTROL_SUBSCRIBE_TYPE_UNKNOWN = 0;

	/** 全部 */
	public static final int EM_TOUCH_CONTROL_SUBSCRIBE_TYPE_ALL = 1;

	/** 设备名称 */
	public static final int EM_TOUCH_CONTROL_SUBSCRIBE_TYPE_DEVICE_NAME = 2;

	/** 全屏 */
	public static final int EM_TOUCH_CONTROL_SUBSCRIBE_TYPE_FULL_SCREEN = 3;

	/** 音量 */
	public static final int EM_TOUCH_CONTROL_SUBSCRIBE_TYPE_VOLUME = 4;
}
