/*
 * Serializable holder for up to 16 wireless access point entries and the count of valid ones.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_EZ_WLAN_AP_INFO implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 无线接入点(热点)的实际长度 */
	public 	int                                     nWlanListNum;
	
	/** 无线接入点(热点)的名称和强度 */
	public NET_EZ_WLAN_AP_INFO[]                    stuWlanList = new NET_EZ_WLAN_AP_INFO[16];					
	
	public NET_OUT_GET_EZ_WLAN_AP_INFO(){
		// Preallocates all 16 entries; nWlanListNum marks how many of them are filled.
		for(int i = 0; i < stuWlanList.length; i++){
			stuWlanList[i] = new NET_EZ_WLAN_AP_INFO();
		}
	}
}
