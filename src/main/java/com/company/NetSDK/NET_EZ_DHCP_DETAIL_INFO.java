/*
 * Holds a DHCP address pool as start and end IP buffers of 40 bytes each, plus a lease time in
 * seconds.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * DHCP 分配信息
 */
public class NET_EZ_DHCP_DETAIL_INFO implements Serializable {
	public byte[] szStartIP = new byte[40];      //起始IP地址
	public byte[] szEndIP = new byte[40];        //结束IP地址
	public int nLeaseTime;       //租约时间（秒）
	private static final long serialVersionUID = 1L;
}
