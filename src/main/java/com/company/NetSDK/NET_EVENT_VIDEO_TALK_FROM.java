/*
 * Describes the source of a video talk as four fixed-size byte buffers: device class, serial
 * number, and short and long numbers.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 视频对讲来源信息
 */
public class NET_EVENT_VIDEO_TALK_FROM implements Serializable {
	public byte[] szDeviceClass = new byte[32];		// 设备类型
	public byte[] szSN = new byte[256];			// 设备序号
	public byte[] szShortNumber = new byte[32];				// 短号码
	public byte[] szLongNumber = new byte[32];				// 长号码
	
	private static final long serialVersionUID = 1L;
}
