/*
 * Serializable subscription input pairing a person-collection notify callback with a user-defined
 * value.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 订阅门禁采集信息接口所需入参
 */
public class NET_IN_ATTACH_ACCESS_PERSON_COLLECTION implements Serializable{
	private static final long serialVersionUID = 1L;
	public CB_fNotifyPersonCollection cbNotify;  //用来存储回调函数的结构体
	public long dwUser; //用户自定义数据
}
