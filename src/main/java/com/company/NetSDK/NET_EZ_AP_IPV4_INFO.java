/*
 * Holds the IPv4 settings of AP mode in fixed-size byte buffers, plus a nested record for the DHCP
 * address range.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * AP模式IPv4信息
 */
public class NET_EZ_AP_IPV4_INFO implements Serializable {
	public byte[] szIPAddress = new byte[40];				// IP地址
	public byte[] szSubnetMask = new byte[40];		// 子网掩码
	public byte[] szDefaultGateway = new byte[40];	// 默认网关
	public boolean bDhcpEnable;						        // DHCP动态分配IP使能，为true表示表示动态分配
	public byte[][] szDnsServers = new byte[2][40];	// DNS服务器
	/**
	 * Count of valid rows in szDnsServers, which has room for two, so rows from this index upward
	 * fall outside the count.
	 */
	public int nDnsServersNum;				// 有效DNS服务器个数
	public NET_EZ_DHCP_DETAIL_INFO stuDhcpdetail = new NET_EZ_DHCP_DETAIL_INFO();//AP模式下的 DHCP 分配信息


	private static final long serialVersionUID = 1L;
}
