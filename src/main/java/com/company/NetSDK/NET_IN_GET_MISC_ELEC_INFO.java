/*
 * Connection details for reading protocol, credential and device information from a device. They
 * are a protocol type code, a 128-byte device IP, a TLS flag, a port and a 64-byte local IP. Each
 * text value is a fixed-size byte buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 通过这个协议，可以获得 私有协议、用户名密码、设备信息等内容
 */
public class NET_IN_GET_MISC_ELEC_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	  
	public int nProtocolType; 	// 协议类型 ，0:Private,1:ONVIF，2:Panasonic，3:Sony，4:TSEVigilance，5:Samsumg，6:LG，7:ISAPI
	public byte[] szIp = new byte[128]; // 设备IP
	public boolean bTls;
	public int nPort; // 设备端口号(如果端口没有设置，按照通用的来，Private：37777 ,ONVIF:80)
	public byte[] szLocalIP = new byte[64];  // 本地IP
}
