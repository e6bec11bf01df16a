/*
 * Reports a storage device's name, work state and hot-plug flag, with a detail array whose size is
 * set when the object is built.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_STORAGE_STATE_INFO implements Serializable {

	private static final long serialVersionUID = 1L;
	public byte[] szName = new byte[32]; 		// 名称从SD0,SD1递增,0为默认的本地磁盘,适用于CLIENT_GetStorageDeviceState接口
	public byte[] szState = new byte[32]; 		// 工作状态,其值含义同监听协议中的"WorkState"
	public boolean bCantHotPlug; // 磁盘不支持热插拔
	public int nDetailMaxNum;
	public int nDetailRetNum;
	public NET_STORAGE_DETAIL_INFO[] pstuDetail; 	// 磁盘详细状态信息

	/**
	 * maxnum both sizes pstuDetail and is stored in nDetailMaxNum; zero gives an empty array, a
	 * negative value throws NegativeArraySizeException, and nDetailRetNum stays 0.
	 */
	public NET_STORAGE_STATE_INFO(int maxnum) {
		nDetailMaxNum = maxnum;
		pstuDetail = new NET_STORAGE_DETAIL_INFO[maxnum];
		for (int i = 0; i < maxnum; i++) {
			pstuDetail[i] = new NET_STORAGE_DETAIL_INFO();
		}
	}
}
