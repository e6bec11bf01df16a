/*
 * Result of a full screen mode change: a state int that is 0 by default and a 2048-byte info
 * buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_MODIFY_FULL_SCREEN_MODE_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 退出全屏模式接口状态：1：表示成功 
	 */
	public int nState;
	/**
	 * 预留字段信息
	 */
	public byte [] szInfo=new byte[2048];
}
