/*
 * Serializable holder for up to 256 LLDP neighbor entries, with nInfoNum counting the valid ones.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_LLDP_NEIGHBORS_INFO implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 节点有效信息个数 */
	public 	int                                     nInfoNum;
	/** 节点信息 */
    public NET_LLDP_NEIGHBORS_INFO[]                stuInfo = new NET_LLDP_NEIGHBORS_INFO[256];
	
	public NET_OUT_GET_LLDP_NEIGHBORS_INFO(){
		// Preallocates all 256 entries so none is null; only the first nInfoNum of them hold data.
		for(int i = 0; i < stuInfo.length; i++){
			stuInfo[i] = new NET_LLDP_NEIGHBORS_INFO();
		}
	}
}
