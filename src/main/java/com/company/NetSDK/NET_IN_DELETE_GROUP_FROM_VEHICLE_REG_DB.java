/*
 * Serializable input carrying only the 64-byte ID of the vehicle group to delete.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 删除OKC车库的输入参数
 */
public class NET_IN_DELETE_GROUP_FROM_VEHICLE_REG_DB  implements Serializable{
	private static final long serialVersionUID = 1L;
	public byte[] szGroupID = new byte[64];                 // OKC生成的车库ID
}
