/*
 * Serializable subscription input for video talk notifications: a callback, a user value, and a
 * channel list of up to 1024 entries with nChannalCount giving how many are used.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 订阅视频对讲信息的输入结构体
 */
public class NET_IN_ATTACH_VIDEO_TALK_2_CLOUD implements Serializable{
	private static final long serialVersionUID = 1L;
	public fNotifyEventVideoTalk cbNotify;;                  // 用来存储回调函数的结构体
	public long dwUser;                                      // 用户自定义数据
	public int nChannalCount;                                // 对讲订阅通道数
	public int[] nChannels = new int[1024];                // 订阅的通道号列表
}
