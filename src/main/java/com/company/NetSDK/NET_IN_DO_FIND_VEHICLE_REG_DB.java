/*
 * Serializable query input wrapping one vehicle search condition, created inline so it is non-null
 * on a fresh instance.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 根据指定车库ID查询其中车辆的输入参数
 */
public class NET_IN_DO_FIND_VEHICLE_REG_DB implements Serializable{
	private static final long serialVersionUID = 1L;
	public NET_FIND_VEHICLE_CONDITION stuCondition = new NET_FIND_VEHICLE_CONDITION();               // 查询车辆的条件
}
