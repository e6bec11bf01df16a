package com.company.NetSDK;

import java.io.Serializable;

/**
 * 开始查找卡信息的接口的输入结构体
 */
public class NET_IN_CARDINFO_START_FIND implements Serializable{
	private static final long serialVersionUID = 1L;
	public byte[] szUserID = new byte[32];         // 用户编号 如果为NULL，表示查找所有人员的卡信息 如果不为空，则表示查找特定用户的卡信息 *表示按照模糊方式进行查找！
	public byte[] szCardNo = new byte[32];         // 卡编号 如果为NULL，表示忽略卡编号，按照用户编号进行查找 如果不为空，则表示按照卡编号进行查找 *表示按照模糊方式进行
	/**
	 * When true, szUserIDEx is read and szUserID is ignored.
	 */
	public boolean bUserIDEx;                       // 是否启动扩展用户编号,FALSE则使用szUserID字段,TRUE则使用szUserIDEx字段
	/**
	 * Padding that keeps the layout aligned; it holds no data.
	 */
	public byte[] szAlign = new byte[7];           // 字节对齐
	/**
	 * 33 bytes leaves room for a 32-character ID plus a terminator.
	 */
	public byte[] szUserIDEx = new byte[33];       // 主要是为了支持用户编号为小写字母或为数字且大于32字节的情况。bUserIDEx为TRUE使用该字段，FALSE则使用szUserID字段
	public int emType;                              // 门禁卡片类型 , 0代表普通卡,1代表VIP卡,2代表来宾卡,3代表 巡逻卡,4代表胁迫卡,5代表黑名单卡,6代表巡更卡,7代表员工卡
}
