/*
 * Serializable holder for up to 128 aggregation groups, with nGroupListNum giving how many of them
 * are valid.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_AGGREGATION_GROUP_INFO implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 有效的干道聚合组列表实际组数 */
	public 	int                                     nGroupListNum;
	/** 有效的干道聚合组列表 */
	public  NET_AGGREGATION_GROUP[]                 stuGroupList = new NET_AGGREGATION_GROUP[128];
	
	public NET_OUT_GET_AGGREGATION_GROUP_INFO(){
		// Fills every one of the 128 slots so no entry is null; only the first nGroupListNum
		// entries carry meaningful data.
		for(int i = 0; i < stuGroupList.length; i++){
			stuGroupList[i] = new NET_AGGREGATION_GROUP();
		}
	}
}
