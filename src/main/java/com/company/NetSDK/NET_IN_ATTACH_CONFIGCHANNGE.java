/*
 * Serializable subscription input pairing a config-change callback and user value with a config
 * name kept as a Java String.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 请求配置变化的接口的输入参数
 */
public class NET_IN_ATTACH_CONFIGCHANNGE implements Serializable{
	private static final long serialVersionUID = 1L;
	public CB_fConfigChangeCallBack cbNotify; //用来存储回调函数的结构体
	public long dwUser; //用户自定义数据
	public String szCfgName;
}
