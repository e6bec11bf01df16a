/*
 * Serializable holder of one int, the alarm input slot channel count, which stays zero until
 * assigned.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_ALARM_IN_SLOTS_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/** 报警输入槽位通道数 */
	public 	int                                     nInputs;
	
	public NET_OUT_GET_ALARM_IN_SLOTS_INFO(){
		
	}
}
