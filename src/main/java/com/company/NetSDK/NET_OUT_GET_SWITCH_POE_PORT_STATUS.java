/*
 * Output holder for PoE port status, with a fixed 256-entry stuInfo list in which every slot is
 * prefilled; nListNum starts at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_SWITCH_POE_PORT_STATUS implements Serializable {
	private static final long serialVersionUID = 1L;
	/* 有效成员个数 */
	public int nListNum;
	/* 成员列表 */
	public NET_SWITCH_POE_PORT_STATUS_LIST[] stuInfo;

	public NET_OUT_GET_SWITCH_POE_PORT_STATUS() {
		this.stuInfo = new NET_SWITCH_POE_PORT_STATUS_LIST[256];
		// Because every slot is prefilled, no list entry is null.
		for(int i=0; i<stuInfo.length; i++) {
			this.stuInfo[i] = new NET_SWITCH_POE_PORT_STATUS_LIST();
		}
	}
}
