/*
 * Int codes for a pressing plate's state; unlike its neighbours here, this class is not
 * Serializable.
 */
package com.company.NetSDK;

public class EM_PRESSING_PLATE_STATE {
	//未知
	public static final int EM_PRESSING_PLATE_STATE_UNKNOWN = 0;
	//断开
	public static final int EM_PRESSING_PLATE_STATE_DISCONNECT = 1;
	//接通
	public static final int EM_PRESSING_PLATE_STATE_CLOSE = 2;
}
