/*
 * Output holder for per-port STP instance data, with a fixed 256-entry stuInfo array in which
 * every slot is prefilled; nInfoNum starts at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_PORT_STP_INSTANCE_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	 /* stuInfo 中有效成员个数 */
	public int	nInfoNum;
	/* 具体信息 */
	public NET_PORT_STP_INSTANCE_INFO[] stuInfo;

	public NET_OUT_GET_PORT_STP_INSTANCE_INFO() {
		// The capacity is fixed at 256 here and is not chosen by the caller.
		this.stuInfo = new NET_PORT_STP_INSTANCE_INFO[256];
		for(int i=0; i<stuInfo.length; i++) {
			this.stuInfo[i] = new NET_PORT_STP_INSTANCE_INFO();
		}
	}
}
