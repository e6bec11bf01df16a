/*
 * Output holder for a port information query: the constructor sizes pstuInfo to max, fills it with
 * new entries and stores that count in nMaxNum, while nRetNum starts at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_PORT_MANAGER_PORT_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	  /*  获取时, 成员的最大个数, 无需用户设置 */
	public int 		nMaxNum;
	 /* 成员实际个数 */
	public int		nRetNum;
	/*具体信息, 个数与 nMaxNum相同*/
	public NET_PORT_MANAGER_PORT_INFO[] pstuInfo;

	public NET_OUT_GET_PORT_MANAGER_PORT_INFO(int max) {
		this.nMaxNum = max;
		this.pstuInfo = new NET_PORT_MANAGER_PORT_INFO[max];
		// Filling every slot means no entry is null; a max of 0 gives an empty array.
		for(int i = 0;i<pstuInfo.length;i++){
			pstuInfo[i] = new NET_PORT_MANAGER_PORT_INFO();
		}
	}
}
