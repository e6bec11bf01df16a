/*
 * Lists up to 32 anti-overexposure scene entries, with nModeNum telling how many are in use.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_VIDEOIN_ANTI_FILL_LIGHT_OVER_EXPOSURE implements Serializable{
	private static final long serialVersionUID = 1L;	
	public NET_VIDEOIN_ANTI_FILL_LIGHT_OVER_EXPOSURE_SCENE[] stuMode = new NET_VIDEOIN_ANTI_FILL_LIGHT_OVER_EXPOSURE_SCENE[32]; // 具体见
																										//	NET_VIDEOIN_ANTI_FILL_LIGHT_OVER_EXPOSURE_SCENE	结构体定义
	public int nModeNum;			// 已使用的模式个数	
	
		
	public NET_VIDEOIN_ANTI_FILL_LIGHT_OVER_EXPOSURE() {
		// All 32 entries are created up front, so each can be set without a null check.
		for (int i = 0; i < stuMode.length; i++) {
			stuMode[i] = new NET_VIDEOIN_ANTI_FILL_LIGHT_OVER_EXPOSURE_SCENE();
		}
		
	}

}
