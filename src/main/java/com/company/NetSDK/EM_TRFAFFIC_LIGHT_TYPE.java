/*
 * Integer codes 0 through 3 for a traffic light's colour, red, yellow or green, with 0 reserved
 * for an unknown type.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_TRFAFFIC_LIGHT_TYPE implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 交通灯类型_未知
	 */
	public static final int EM_TRFAFFIC_LIGHT_TYPE_UNKNOWN = 0; 
	/**
	 * 交通灯类型_红灯
	 */
	public static final int EM_TRFAFFIC_LIGHT_TYPE_RED = 1; 	
	/**
	 * 交通灯类型_黄灯
	 */
	public static final int EM_TRFAFFIC_LIGHT_TYPE_YELLOW = 2;
	/**
	 * 交通灯类型_绿灯
	 */
	public static final int EM_TRFAFFIC_LIGHT_TYPE_GREEN = 3;
}
