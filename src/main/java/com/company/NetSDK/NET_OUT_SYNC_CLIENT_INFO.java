/*
 * Holds a state integer and two byte buffers of 64 and 256 bytes, both allocated zero-filled at
 * construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 同步能力服务信息(CLIENT_SyncClientInfo)
public class NET_OUT_SYNC_CLIENT_INFO  implements Serializable{
	private static final long serialVersionUID = 1L;
	public int      nState; /// 1 成功  0 那边参数设备错误
	public byte[]   szSinkVersion = new byte[64]; /// Sink端版本号
	public byte[]   szInfo = new byte[256]; /// POST成功或者错误内容			
}
