/*
 * Holds a count and a fixed 256-entry int array; both start at zero and are set independently.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置国标IPC的端口Vlan信息出参(CLIENT_SetNetInterfacePortVlanInfo)
public class NET_OUT_SET_NET_INTERFACE_PORT_VLAN implements Serializable{
	private static final long serialVersionUID = 1L;
	public int        nDetailsNum;
	public int[]      nDetails = new int[256];/// null时表示此MAC分组中不存在任何端口
}
