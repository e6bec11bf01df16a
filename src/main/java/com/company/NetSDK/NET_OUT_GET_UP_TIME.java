/*
 * Holds two uptime counts in seconds; as ints they top out at about 68 years.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_UP_TIME implements Serializable {
	private static final long serialVersionUID = 1L;
	/* 距上一次开机运行到当前时间 "秒" */
	public int nLast;
	/* 设备总的开机运行时间 "秒" */
	public int nTotal;
	
}
