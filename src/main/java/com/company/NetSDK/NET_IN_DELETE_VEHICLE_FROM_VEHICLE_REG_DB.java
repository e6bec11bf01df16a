/*
 * Serializable input identifying a vehicle to delete by database index, a 64-byte group ID and a
 * 64-byte plate number buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 删除指定车辆的输入参数
 */
public class NET_IN_DELETE_VEHICLE_FROM_VEHICLE_REG_DB  implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nUID;                                        // 车辆数据库中索引
	public byte[] szGroupID = new byte[64];                 // OKC生成的车库ID
	public byte[] szPlateNumber = new byte[64];             // 车牌号
}
