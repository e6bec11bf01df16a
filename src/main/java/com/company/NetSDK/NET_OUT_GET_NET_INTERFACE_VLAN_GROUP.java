/*
 * Serializable holder of one 8192-byte buffer for the VLAN group string, zero-filled until
 * written.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_NET_INTERFACE_VLAN_GROUP implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 各个vlanid组合的字符串，cfg为YWJ:2-10;XWJ:11-15;无效的表示法为(1024) */
	public 	byte[]								    szVlanGroup = new byte[8*1024];		
	
	public NET_OUT_GET_NET_INTERFACE_VLAN_GROUP(){
		
	}
}
