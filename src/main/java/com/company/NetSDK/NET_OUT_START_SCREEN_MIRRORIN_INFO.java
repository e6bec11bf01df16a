/*
 * Holds a state integer, two port integers and two byte buffers of 2048 and 64 bytes; the buffers
 * are allocated zero-filled at construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 开始主动连接模块投屏配置信息出参(CLIENT_StartScreenMirrorInfo)
public class NET_OUT_START_SCREEN_MIRRORIN_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public int      nState;       /// 1 成功  0 那边参数设备错误
	public byte[]   szInfo = new byte[2048];    /// 返回操作成功或者失败的内容
	public byte[]   szSecurityKey = new byte[64]; /// 来自于客户端生成的哈希值长度
	public int      nVideoPort;   /// IPC到SINK的视音频传输端口
	public int      nAudioPort;   /// IPC到SINK的双向语音传输端口			
}
