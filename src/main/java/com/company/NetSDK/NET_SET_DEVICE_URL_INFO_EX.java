/*
 * Holds user name, password and address in 128-byte buffers, with an int port and an int protocol
 * type code.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_SET_DEVICE_URL_INFO_EX implements Serializable {

	private static final long serialVersionUID = 1L;

	public byte[] szUserName = new byte[128]; // 用户名

	public byte[] szPassword = new byte[128]; // 密码

	public byte[] szAddress = new byte[128]; // 设备IP

	public int nPort; // 端口ID

	public int emProtocolType; // 协议类型，参考EM_URL_DEVICE_PROTOCOL_TYPE

}
