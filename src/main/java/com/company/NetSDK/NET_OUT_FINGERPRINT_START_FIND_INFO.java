/*
 * Serializable holder of two int counts, a matching total and a per-query result cap, both zero
 * until assigned.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_FINGERPRINT_START_FIND_INFO implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 输出：符合条件的总数 */
	public	int									nTotal;
	/** 设备允许一次查询的最大结果数 */
	public	int									nCaps;
	
	public NET_OUT_FINGERPRINT_START_FIND_INFO(){
		
	}
}
