/*
 * Holds up to 1024 interface entries plus a count; the constructor fills every slot with a fresh
 * object, so none starts null, while nInfosNum starts at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 获取全局网卡信息出参(CLIENT_NetAppGetAllNetInterfaces)
public class NET_OUT_NETAPP_GET_ALL_NET_INTERFACES implements Serializable{
	private static final long serialVersionUID = 1L;
	/// 实际网卡数量
	public int                    nInfosNum;
	/// 网卡信息
	public NET_NETAPP_NET_INFOS[] stuInfos = new NET_NETAPP_NET_INFOS[1024];
	
	public NET_OUT_NETAPP_GET_ALL_NET_INTERFACES() {
		for(int i = 0; i < this.stuInfos.length; i++) {
			this.stuInfos[i] = new NET_NETAPP_NET_INFOS();
		}
	}
}
