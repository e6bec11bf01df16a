/*
 * Defines int constants for a traffic light's state: 0 for unknown, 1 red, 2 green and 3 yellow;
 * it has no instance fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
* @apiNote 交通灯灯态状态
**/
public class NET_TRAFFIC_LIGHT_STATUS implements Serializable{

	private static final long serialVersionUID = 1L;



	public static final int LIGHT_STATUS_UNKNOWN = 0;    	 // 未知

	public static final int LIGHT_STATUS_RED = 1;        	 // 红灯

	public static final int LIGHT_STATUS_GREEN = 2;      	 // 绿灯

	public static final int LIGHT_STATUS_YELLOW = 3;     	 // 黄灯
}
