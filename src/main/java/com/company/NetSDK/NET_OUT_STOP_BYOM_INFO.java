/*
 * Holds a state integer and a fixed 256-byte buffer allocated zero-filled at construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 关闭BYOM信息出参(CLIENT_StopBYOMInfo)
public class NET_OUT_STOP_BYOM_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public int      nState; /// 1 成功  0 那边参数设备错误
	public byte[]   szInfo = new byte[256]; /// 返回操作成功或者失败的内容			
}
