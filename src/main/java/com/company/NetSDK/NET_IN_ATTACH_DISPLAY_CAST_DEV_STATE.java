/*
 * Serializable subscription input holding a display device state callback, a user value, and a
 * filter for which callbacks are delivered.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 请求订阅实时在线状态的输入参数
 */
public class NET_IN_ATTACH_DISPLAY_CAST_DEV_STATE implements Serializable{
	private static final long serialVersionUID = 1L;
	public CB_fDisplayCastDevState cbDisplayCastDevState;   // 用来存储回调函数的结构体
	public long dwUser;                                     // 用户自定义数据
	public NET_ATTACH_DISPLAY_CAST_DEV_STATE_FILTER stuFilter;    // 订阅回调过滤条件
	/**
	 * Only the filter is created here; the callback stays null until assigned.
	 */
	public NET_IN_ATTACH_DISPLAY_CAST_DEV_STATE(){
		stuFilter = new NET_ATTACH_DISPLAY_CAST_DEV_STATE_FILTER();
	}
}
