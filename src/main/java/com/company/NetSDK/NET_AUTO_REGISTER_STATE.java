/*
 * Reports a server's online flag, IP and port. Only the 128-byte IP buffer is allocated, so the
 * flag starts false and the port 0.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_AUTO_REGISTER_STATE implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean bIsOnline;                  	// 设备自动注册服务器是否在线
	public byte szIP[];          		  		//服务器ip
	public int nPort;                     		//服务器端口
	public NET_AUTO_REGISTER_STATE(){
		szIP= new byte[128];
	}
}
