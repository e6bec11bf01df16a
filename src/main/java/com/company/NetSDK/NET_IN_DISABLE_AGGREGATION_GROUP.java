/*
 * Serializable request disabling recording aggregation groups: up to 256 group entries, with
 * nGroupListNum as the count.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 禁用录像汇聚组
 */
public class NET_IN_DISABLE_AGGREGATION_GROUP implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nGroupListNum;
	public NET_AGGREGATION_GROUP[] stuGroupList = new NET_AGGREGATION_GROUP[256];
	
	/**
	 * Fills all 256 slots so none is null; nGroupListNum starts at 0.
	 */
	public NET_IN_DISABLE_AGGREGATION_GROUP() {
    	for(int i = 0;i<stuGroupList.length;i++){
    		stuGroupList[i] = new NET_AGGREGATION_GROUP();
    	}
	}
}
