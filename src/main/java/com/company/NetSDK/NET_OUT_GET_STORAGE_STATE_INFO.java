/*
 * Output holder for a storage state query: the constructor allocates nMaxNum entries, builds each
 * one with nPartMax passed to its own constructor, and stores nMaxNum in nInfoMaxNum; nInfoRetNum
 * starts at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 获取存储设备状态信息
 */
public class NET_OUT_GET_STORAGE_STATE_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	/*  获取的信息的最大个数, 用户需要先设置 */
	public int			    nInfoMaxNum;
	/*  获取的信息的个数, SDK返回*/
	public int				nInfoRetNum;
	/*  具体信息, 数组个数与nInfoMaxNum相同 */
	public NET_STORAGE_STATE_INFO[] pstuInfo;
	
	
	public NET_OUT_GET_STORAGE_STATE_INFO(int nMaxNum, int nPartMax) {
		this.nInfoMaxNum = nMaxNum;
		this.pstuInfo = new NET_STORAGE_STATE_INFO[nMaxNum];
		
		// The loop runs on nMaxNum, the same value that sized the array, so (2, 8) yields two
		// entries, each built with 8.
		for(int i = 0; i < nMaxNum; i++) {
			this.pstuInfo[i] = new NET_STORAGE_STATE_INFO(nPartMax);
		}
	}
}
