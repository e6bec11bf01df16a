/*
 * Serializable request adding IP entries to a network interface: a fixed 256-slot entry array with
 * nNum as the entry count.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 为指定网口添加IP信息的输入结构体
 */
public class NET_IN_ADD_NET_INTERFACE_IF_IP implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nNum;                                      // IP条目数
	public NET_ADD_NET_INTERFACE_IP_INFO_LIST[] stuIPInfoList = new NET_ADD_NET_INTERFACE_IP_INFO_LIST[256];// IP信息
	
	/**
	 * Fills every slot so callers can set fields on stuIPInfoList[i] directly; nNum starts at 0.
	 */
	public NET_IN_ADD_NET_INTERFACE_IF_IP() {
    	for(int i = 0;i<stuIPInfoList.length;i++){
    		stuIPInfoList[i] = new NET_ADD_NET_INTERFACE_IP_INFO_LIST();
    	}
    } 
}
