/*
 * Holds two int values, nToken and nTotalCount, which start at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 开始查询布控数据库中的数据出参(CLIENT_StartFindVehicleRegDB)
public class NET_OUT_START_FIND_VEHICLE_REG_DB implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nToken;
	public int nTotalCount;
}
