/*
 * Holds a state integer and a fixed 2048-byte buffer, allocated zero-filled on each construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 停止主动连接模块投屏配置信息出参(CLIENT_StopScreenMirrorInfo)
public class NET_OUT_STOP_SCREEN_MIRRORIN_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public int      nState;  /// 1 成功  0 那边参数设备错误
	public byte[]   szInfo = new byte[2048]; /// 返回操作成功或者失败的内容		
}
