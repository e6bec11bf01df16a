/*
 * Output type with no data fields; its constructor is empty.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_MODIFY_GROUP_FOR_VEHICLE_REG_DB implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public NET_OUT_MODIFY_GROUP_FOR_VEHICLE_REG_DB() {
		
	}
}
