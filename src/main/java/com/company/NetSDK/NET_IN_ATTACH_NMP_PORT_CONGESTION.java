/*
 * Serializable subscription input holding a port congestion callback and a user-defined value;
 * neither is set by default.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 订阅智能网联交通视频结构化事件接口的输入参数
 */
public class NET_IN_ATTACH_NMP_PORT_CONGESTION implements Serializable{
	private static final long serialVersionUID = 1L;
	public CB_fNMPPortCongestionCallBack cbNMPPortCongestion;     // 端口拥塞信息回调
	public long dwUser;                                           // 用户自定义数据
}
