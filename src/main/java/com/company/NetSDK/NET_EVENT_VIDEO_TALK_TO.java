/*
 * Describes a video talk target by two 32-byte buffers holding its short and long numbers.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 视频对讲目标信息
 */
public class NET_EVENT_VIDEO_TALK_TO implements Serializable {
	public byte[] szShortNumber = new byte[32];				// 短号码
	public byte[] szLongNumber = new byte[32];				// 长号码
	
	private static final long serialVersionUID = 1L;
}
