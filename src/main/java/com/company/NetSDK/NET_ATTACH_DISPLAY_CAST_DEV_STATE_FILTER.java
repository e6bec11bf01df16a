/*
 * Event filter in which szEvents holds up to 32 names of 32 bytes each, and nEventNum counts the
 * leading rows in use.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ATTACH_DISPLAY_CAST_DEV_STATE_FILTER implements Serializable {
	private static final long serialVersionUID = 1L;

	public int nEventNum; // 成员szEvents有效个数
	public byte[][] szEvents; // 订阅的事件类型列表正文为空表示所有事件.
								// 通过CLIENT_QueryDevState 接口pBuf 参数查询所有服务支持的视频报警列表
	public NET_ATTACH_DISPLAY_CAST_DEV_STATE_FILTER() {
		szEvents = new byte[32][32];
	}
}
