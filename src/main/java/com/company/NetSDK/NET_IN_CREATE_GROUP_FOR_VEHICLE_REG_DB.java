package com.company.NetSDK;

import java.io.Serializable;

/**
 * 创建车库的输入参数
 */
public class NET_IN_CREATE_GROUP_FOR_VEHICLE_REG_DB implements Serializable{
	private static final long serialVersionUID = 1L;
	public byte[] szGroupName = new byte[128];              // 车库名称
	public byte[] szGroupDetail = new byte[256];            // 简介
	/**
	 * Numeric category code; the second list applies to the second-level garages.
	 */
	public int nGroupType;                                  // 类型 1 - 白名单 2 - 系统预置黑名单 3 - 自定义黑名单 以下为新增二级车库1 - 常驻车库, 2 - 临时车库, 3 - 畅行车库 4 - VIP车库 5 - 黑名单车库 6 - 已出车库
}
