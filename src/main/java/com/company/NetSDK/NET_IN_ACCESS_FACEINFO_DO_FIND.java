/*
 * Serializable paging input for face info queries: a zero-based start position and an entry count.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 查询门禁人脸信息的输入结构体
 */
public class NET_IN_ACCESS_FACEINFO_DO_FIND implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nStartNo;           // 起始查询位置. 取值为0~总条数-1
	public int nCount;             // 此次查询条数
}
