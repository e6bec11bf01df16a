package com.company.NetSDK;

import java.io.Serializable;

public class NET_VEHICLE_GROUP_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public byte[] szGroupID = new byte[64]; 	  //  group ID, unique
	public byte[] szGroupName         = new byte[128];	  //  group name
	/**
	 * 1 marks a person group and 2 a vehicle group.
	 */
	public int      nGroupType;		  // 1: 属于人员信息组, 2: 属于车辆信息组
	public byte[] szGroupDetail         = new byte[256];// 居民ID
}
