/*
 * Serializable request removing IP entries from a network interface, using a fixed 256-slot array
 * and nNum as the count of filled entries.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 删除指定网口IP信息的输入结构体
 */
public class NET_IN_DELETE_NET_INTERFACE_IF_IP implements Serializable {
	private static final long serialVersionUID = 1L;
	public int nNum;                                                          // IP条目数
	public NET_DELETE_NET_INTERFACE_IP_INFO_LIST[] stuIPInfoList = new NET_DELETE_NET_INTERFACE_IP_INFO_LIST[256];    // IP信息
	
	/**
	 * Creates every slot up front so entries can be written in place; nNum starts at 0.
	 */
	public NET_IN_DELETE_NET_INTERFACE_IF_IP() {
    	for(int i = 0;i<stuIPInfoList.length;i++){
    		stuIPInfoList[i] = new NET_DELETE_NET_INTERFACE_IP_INFO_LIST();
    	}
	}
}
