package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 基于 Oem 协议设置初始化账号
 */
public class NET_IN_INIT_DEVICE_ACCOUNT_HTTP_OEM implements Serializable {
	private static final long serialVersionUID = 1L;
	public byte[] szIP = new byte[64]; // 主机
	/**
	 * Defaults to false, so TLS is off unless set.
	 */
	public boolean bTls;
	public int nPort; // 端口号
	public byte[] szUserName = new byte[64]; // 用户名
	/**
	 * Only 64 bytes here, against 128 in NET_IN_INIT_DEVICE_ACCOUNT.
	 */
	public byte[] szPwd = new byte[64]; // 密码
	public byte[] szLocalIP = new byte[64]; // 本地IP
}
