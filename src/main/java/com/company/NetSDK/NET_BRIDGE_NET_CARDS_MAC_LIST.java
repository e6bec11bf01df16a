/*
 * Holds the name and physical address of one network device, as fixed byte buffers of 32 and 18
 * bytes.
 */
package com.company.NetSDK;

import java.io.Serializable;

//普通状态下制作桥的网络设备物理地址列表
public class NET_BRIDGE_NET_CARDS_MAC_LIST implements Serializable{

	// 本机的某个网络设备名
	public byte szNetCardName[] = new byte[32];
	//该网络设备的物理地址, 无‘:’的12个16进制字符
	public byte szNetCardMac[] = new byte[18];
	private static final long serialVersionUID = 1L;
} //NET_BRIDGE_NET_CARDS_MAC_LIST
