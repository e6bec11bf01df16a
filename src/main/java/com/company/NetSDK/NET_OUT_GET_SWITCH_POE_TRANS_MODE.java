/*
 * Output holder for PoE transmission modes, with a fixed 256-entry stuList in which every slot is
 * prefilled; nListNum starts at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_SWITCH_POE_TRANS_MODE implements Serializable {
	private static final long serialVersionUID = 1L;
	/* 有效成员个数 */
	public int nListNum;
	
	/* 成员列表 */
	public NET_SWITCH_POE_TRANS_MODE_LIST[] stuList;
	

	public NET_OUT_GET_SWITCH_POE_TRANS_MODE() {
		this.stuList = new NET_SWITCH_POE_TRANS_MODE_LIST[256];
		// The loop is bounded by stuList.length, so changing the size needs an edit to one line
		// only.
		for(int i=0; i<stuList.length; i++) {
			this.stuList[i] = new NET_SWITCH_POE_TRANS_MODE_LIST();
		}
	}
}
