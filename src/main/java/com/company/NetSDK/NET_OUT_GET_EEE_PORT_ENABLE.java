/*
 * Serializable holder for up to 256 per-port energy-saving entries, with nInfoNum counting the
 * valid ones.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_EEE_PORT_ENABLE implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 有效信息个数 */
	public 	int                                     nInfoNum;
	/** 接口对应的节能状态信息 */
	public  NET_EEE_PORT_ENABLE[]                   stuInfo = new NET_EEE_PORT_ENABLE[256];
	
	public NET_OUT_GET_EEE_PORT_ENABLE(){
		// Fills all 256 slots up front so none is null; nInfoNum gives how many are in use.
		for(int i = 0; i < stuInfo.length; i++){
			stuInfo[i] = new NET_EEE_PORT_ENABLE();
		}
	}
}
