/*
 * Serializable holder for a caller-sized array of IoT device info entries, with an input capacity
 * count and an output returned count.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_IOT_DEVICE_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 反控设备信息数组缓存*/
	
	public NET_GET_IOT_DEVICE_INFO[] pstuDeviceInfo;
	
	/** 设备信息缓存的最大个数（输入）*/
	public int               nMaxCount;
	/** 设备信息有效个数（输出）*/
	public int               nRetCount;
	
	/**
	 * Sets nMaxCount to max and allocates max filled entries, so the two match on return; max 4
	 * gives four non-null entries, and a negative max throws NegativeArraySizeException.
	 */
	public NET_OUT_GET_IOT_DEVICE_INFO(int max)
	{
		this.nMaxCount = max;
		this.pstuDeviceInfo = new NET_GET_IOT_DEVICE_INFO[max];
		
		for(int i=0; i<this.pstuDeviceInfo.length; i++)
		{
			this.pstuDeviceInfo[i] = new NET_GET_IOT_DEVICE_INFO();
		}
	}
}
