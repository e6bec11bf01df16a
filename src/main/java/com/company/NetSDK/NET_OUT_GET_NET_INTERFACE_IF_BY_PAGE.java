/*
 * Serializable holder for one page of network interface info, sized by the caller.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_NET_INTERFACE_IF_BY_PAGE implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/** 网络接口信息数组(内存由用户申请) */
	public 	NET_NET_INTERFACE_INFO[]                pstuIfInfo;
	/** 输入/输出:网络接口信息数组的缓存大小（实际查询到的网络接口数目） */
	public 	int                                     nMaxIfInfoNum;
	/** 所有网络接口个数 */
	public 	int                                     nRetIfInfoNum;
	
	/**
	 * Sets nMaxIfInfoNum to maxSize and allocates that many filled entries, so maxSize 8 gives
	 * eight objects and a capacity of 8; nRetIfInfoNum stays zero until assigned.
	 */
	public NET_OUT_GET_NET_INTERFACE_IF_BY_PAGE(int maxSize){
		nMaxIfInfoNum = maxSize;		
		pstuIfInfo = new NET_NET_INTERFACE_INFO[maxSize];
		for(int i = 0; i < pstuIfInfo.length; i++){
			pstuIfInfo[i] = new NET_NET_INTERFACE_INFO();
		}
	}
}
