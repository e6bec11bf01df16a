/*
 * Serializable subscription input pairing a push-progress notify callback with a user-defined
 * value.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 请求进度推送的接口的输入参数
 */
public class NET_IN_ATTACH_ACCESS_PERSON_COLLECTION_PUSH_PROC implements Serializable{
	private static final long serialVersionUID = 1L;
	public CB_fNotifyPushUserInfo cbNotify;    //用来存储回调函数的结构体
	public long dwUser; //用户自定义数据
}
