/*
 * Serializable holder for up to 128 auto-register states, with nCount giving how many of them are
 * valid.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_AUTO_REGISTER_STATE implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 设备的自动注册服务列表数 */
	public 	int                                     nCount;
	/** 设备的自动注册服务列表 */
	public  NET_AUTO_REGISTER_STATE[]               stuStates = new NET_AUTO_REGISTER_STATE[128];
	
	public NET_OUT_GET_AUTO_REGISTER_STATE(){
		// Preallocates all 128 entries so readers see no null slots after construction; nCount,
		// not the array length, tells how many are filled.
		for(int i = 0; i < stuStates.length; i++){
			stuStates[i] = new NET_AUTO_REGISTER_STATE();
		}
	}
}
