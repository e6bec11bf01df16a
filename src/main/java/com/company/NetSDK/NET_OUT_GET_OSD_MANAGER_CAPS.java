/*
 * Output holder for an OSD capability query: the constructor allocates max caps entries, fills
 * each one and stores the same number in nMaxCapsNum, while nRetCapsNum starts at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 查询OSD信息管理能力(针对整个设备)
 *
 */
public class NET_OUT_GET_OSD_MANAGER_CAPS implements Serializable {
	private static final long serialVersionUID = 1L;
	/*  传入时, 成员的个数, 无需用户设置 */
	public int 		nMaxCapsNum;
	/* pstuCaps 个数 */
	public int 		nRetCapsNum;
	/* 能力集信息, 个数与 nMaxCapsNum 相同 */
	public NET_OSD_MANAGER_CAPS_INFO[] pstuCaps;

	public NET_OUT_GET_OSD_MANAGER_CAPS(int max) {
		this.nMaxCapsNum = max;
		this.pstuCaps = new NET_OSD_MANAGER_CAPS_INFO[max];
		// Every slot gets its own object, so no entry is null; with max 3 there are three distinct
		// entries, and a negative max throws NegativeArraySizeException.
		for(int i = 0;i<pstuCaps.length;i++){
			pstuCaps[i] = new NET_OSD_MANAGER_CAPS_INFO();
		}
	}
}
