/*
 * Declares no fields, so instances carry nothing but their type.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 停止查询布控数据库中的数据(CLIENT_StopFindVehicleRegDB)
public class NET_OUT_STOP_FIND_VEHICLE_REG_DB implements Serializable{
	private static final long serialVersionUID = 1L;
}
