package com.company.NetSDK;

import java.io.Serializable;

/**
 * 用户信息
 */
public class NET_IN_HTTP_OEM_LOGIN implements Serializable {
	private static final long serialVersionUID = 1L;
	  
	public byte[] szIP = new byte[64]; // 主机
	/**
	 * Defaults to false, so TLS is off unless set.
	 */
	public boolean bTLSCap;
	public int nPort; // 端口号
	public byte[] szUserName = new byte[64]; // 用户名
	public byte[] szPassword = new byte[64]; // 密码
	/**
	 * Takes the same value that would be passed as nSpecCap to CLIENT_LoginEx.
	 */
	public int nClientType; // CLIENT_LoginEx 使用的 nSpecCap
	public byte[] szLocalIP = new byte[64]; // 本地IP
}
