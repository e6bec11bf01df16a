/*
 * Paging input for a fingerprint search: the starting record number and how many records to fetch.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_FINGERPRINT_DO_FIND_INFO implements Serializable  {
	private static final long serialVersionUID = 1L;
	
	public int nStartNo;			// 开始指纹信息编号
 	public int nCount;			    // 获取数目	
}
