/*
 * Serializable holder for a caller-sized list of port VLAN entries, with capacity and returned
 * counts.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_NET_INTERFACE_PORT_VLAN implements Serializable{
	private static final long serialVersionUID = 1L;

	/** vlan配置信息列表(内存由用户申请) */
	public 	NET_NET_INTERFACE_PORT_VLAN[]			pstuPortInfoList;
	/** 输入/输出:所查询的信息数（pstuPortInfoList内存的数量） */
	public 	int										nMaxNum;
	/** 实际返回的信息数 */
	public 	int										nRetNum;
	
	/**
	 * Sets nMaxNum to maxSize and fills that many slots, so maxSize 5 yields five non-null
	 * entries; nRetNum stays zero until assigned.
	 */
	public NET_OUT_GET_NET_INTERFACE_PORT_VLAN(int maxSize){
		nMaxNum = maxSize;
		pstuPortInfoList = new NET_NET_INTERFACE_PORT_VLAN[maxSize];
		for(int i = 0; i < pstuPortInfoList.length; i++){
			pstuPortInfoList[i] = new NET_NET_INTERFACE_PORT_VLAN();
		}
	}
}
