/*
 * Serializable holder for a caller-sized list of per-VLAN port list entries, with capacity and
 * returned counts.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_NET_INTERFACE_PORT_LIST_OF_VLAN implements Serializable{
	private static final long serialVersionUID = 1L;

	/** vlan配置信息列表(内存由用户申请) */
	public 	NET_NET_INTERFACE_PORT_LIST_OF_VLAN[]                 pstuInfo;
	/** 输入/输出:所查询的信息数（pstuInfo内存的数量） */
	public 	int                                     nMaxInfoNum;
	/** 实际返回的信息数 */
	public 	int                                     nRetInfoNum;
	
	/**
	 * Capacity and array length both come from maxSize, so they agree on return; zero gives an
	 * empty array and a negative value throws NegativeArraySizeException.
	 */
	public NET_OUT_GET_NET_INTERFACE_PORT_LIST_OF_VLAN(int maxSize){
		this.nMaxInfoNum = maxSize;
		pstuInfo = new NET_NET_INTERFACE_PORT_LIST_OF_VLAN[maxSize];
		for(int i = 0; i < pstuInfo.length; i++){
			pstuInfo[i] = new NET_NET_INTERFACE_PORT_LIST_OF_VLAN();
		}
	}
}
