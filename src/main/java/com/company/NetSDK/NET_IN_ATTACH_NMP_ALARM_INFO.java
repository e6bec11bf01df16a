/*
 * Serializable subscription input holding a vehicle recognition event callback and a user-defined
 * value.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 订阅智能网联交通ANPR车辆信息结构体
 */
public class NET_IN_ATTACH_NMP_ALARM_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public CB_fDownLoadPosCallBack cbNMPAlarmInfo;     //车辆识别事件回调
	public long dwUser;                                //用户自定义数据
}
