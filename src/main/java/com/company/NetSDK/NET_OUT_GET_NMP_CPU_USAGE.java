/*
 * Serializable holder of three int CPU usage readings over 5-second, 1-minute and 5-minute
 * windows, each zero until assigned.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_NMP_CPU_USAGE implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/** cpu5秒的使用率 */
	public 	int                                     nUsage5Sec;
	/** cpu5分钟的使用率 */
	public 	int                                     nUsage5Min;
	/** cpu1分钟的使用率 */
	public 	int                                     nUsage1Min;
	
	public NET_OUT_GET_NMP_CPU_USAGE(){
		
	}
}
