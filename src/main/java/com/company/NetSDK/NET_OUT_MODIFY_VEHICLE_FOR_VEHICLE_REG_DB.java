/*
 * Holds no fields besides its serialization version, so instances carry no data.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 修改布控数据库中一条记录出参
public class NET_OUT_MODIFY_VEHICLE_FOR_VEHICLE_REG_DB implements Serializable{
	private static final long serialVersionUID = 1L;
}
