/*
 * Output holder for PoE port work modes: the constructor builds a fixed 64-entry stuInfo array
 * with every slot prefilled, and nInfoNum starts at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_SWITCH_POE_PORT_WORK_MODE implements Serializable {
	private static final long serialVersionUID = 1L;
	 /* stuInfo 中有效成员的个数 */
	public int nInfoNum;
	/*  端口工作模式信息 */
	public NET_SWITCH_POE_PORT_WORK_MODE_INFO[] stuInfo;

	public NET_OUT_GET_SWITCH_POE_PORT_WORK_MODE() {
		// The capacity here is 64, unlike the 256-entry arrays in the PoE port status and
		// transmission mode holders.
		this.stuInfo = new NET_SWITCH_POE_PORT_WORK_MODE_INFO[64];
		for(int i=0; i<stuInfo.length; i++) {
			this.stuInfo[i] = new NET_SWITCH_POE_PORT_WORK_MODE_INFO();
		}
	}
}
