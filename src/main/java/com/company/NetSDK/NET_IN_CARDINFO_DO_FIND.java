/*
 * Serializable paging input for the next batch of card records: a start position and a requested
 * count.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 查找下一组卡信息的接口的输入结构体
 */
public class NET_IN_CARDINFO_DO_FIND implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nStartNo;         // 开始查询的位置
	public int nCount;           // 需要获取的信息条数 根据nCount的大小，结构体成员数不足时，全部发送给调用者
}
