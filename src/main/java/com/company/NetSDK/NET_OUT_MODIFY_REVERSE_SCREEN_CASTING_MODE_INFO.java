/*
 * Result of starting reverse screen casting: a state int that defaults to 0 and a 2048-byte info
 * buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_MODIFY_REVERSE_SCREEN_CASTING_MODE_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 启动全屏模式接口状态：1：表示成功 2001-2099：电子接写黑板错误码
	 */
	public int nState;
	/**
	 * 预留字段信息
	 */
	public byte [] szInfo=new byte[2048];
}
