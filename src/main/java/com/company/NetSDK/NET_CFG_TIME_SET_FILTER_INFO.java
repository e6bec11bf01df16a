/*
 * Holds the time-sync IP filter settings in a serializable object. The trust list and the banned
 * list each pair a 64-by-40 byte grid of addresses with 64 enable flags.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 自动校时IP过滤配置结构体 对应(CFG_CMD_TIMESETFILTER)
 */
public class NET_CFG_TIME_SET_FILTER_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public boolean bEnable;								// 使能
	public byte[] szType = new byte[32];		// 过滤类型
	public int nTrustListNum;								// NTP信任列表个数
	/**
	 * This grid and bTrustEnable both have 64 rows, so index i can name one list entry in each.
	 * Each address is limited to 40 bytes.
	 */
	public byte[][] szTrustList = new byte[64][40];			// IP地址或域名
	public boolean[] bTrustEnable = new boolean[64];			// 使能
	public int nBannedListNum;							// NTP屏蔽列表个数
	public byte[][] szBannedList = new byte[64][40]; 		// IP地址或域名
	public boolean[] bBannedEnable =new boolean[64];		// 使能
}
