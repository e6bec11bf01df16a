/*
 * Serializable batch request for asynchronous device adding: up to 16 device summaries, with
 * nCount giving how many are used.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 请求输入参数，用于通过简要信息异步添加设备接口
 */
public class NET_IN_ASYNC_ADD_DEVICE_BY_SUMMARY implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nCount;                      // 批量添加个数
	public NET_DEVICE_SUMMARY[] stuDeviceSummarys = new NET_DEVICE_SUMMARY[16];// 要批量添加的设备信息
	
	/**
	 * Pre-creates all 16 summaries, so no slot is null.
	 */
	public NET_IN_ASYNC_ADD_DEVICE_BY_SUMMARY(){
		for(int i=0;i<stuDeviceSummarys.length;i++){
			stuDeviceSummarys[i] = new NET_DEVICE_SUMMARY();
		}
	}
}
