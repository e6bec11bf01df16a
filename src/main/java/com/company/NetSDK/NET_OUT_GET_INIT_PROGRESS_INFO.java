/*
 * Serializable holder for an initialization status code and up to 128 IPC progress entries, with
 * nListNum counting the valid ones.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_INIT_PROGRESS_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/** 当前设备的初始化状态 */
	public 	int                                     nStatus;
	/** IPC列表有效个数 */
	public 	int                                     nListNum;
	/** IPC列表 */
	public NET_IPC_INIT_PROGRESS_INFO[]             stuList = new NET_IPC_INIT_PROGRESS_INFO[128];
	
	public NET_OUT_GET_INIT_PROGRESS_INFO(){
		// Fills all 128 slots up front, so reads past the valid count still find objects.
		for(int i = 0; i < stuList.length; i++){
			stuList[i] = new NET_IPC_INIT_PROGRESS_INFO();
		}
	}
}
