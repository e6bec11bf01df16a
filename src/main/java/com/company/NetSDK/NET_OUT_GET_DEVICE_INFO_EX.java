/*
 * Serializable holder for a caller-sized array of device info entries, with an input capacity
 * count and an output returned count.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_DEVICE_INFO_EX implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 反控设备信息数组缓存*/
	
	public NET_GET_DEVICE_INFO_EX[] pstuDeviceInfo;
	
	/** 设备信息缓存的最大个数（输入）*/
	public int               nMaxCount;
	/** 设备信息有效个数（输出）*/
	public int               nRetCount;
	
	/**
	 * Leaves pstuDeviceInfo null and both counts zero.
	 */
	public NET_OUT_GET_DEVICE_INFO_EX()
	{}
	
	/**
	 * Allocates maxCount entries, each built with subCount; nMaxCount is not set here and stays
	 * zero unless assigned.
	 */
	public NET_OUT_GET_DEVICE_INFO_EX(int maxCount, int subCount)
	{
		this.pstuDeviceInfo = new NET_GET_DEVICE_INFO_EX[maxCount];
		
		for(int i=0; i<this.pstuDeviceInfo.length; i++)
		{
			this.pstuDeviceInfo[i] = new NET_GET_DEVICE_INFO_EX(subCount);
		}
	}
}
