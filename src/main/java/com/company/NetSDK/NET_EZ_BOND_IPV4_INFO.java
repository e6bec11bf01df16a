package com.company.NetSDK;

import java.io.Serializable;

/**
 * 绑定配置部分
 */
public class NET_EZ_BOND_IPV4_INFO implements Serializable {
	public byte[] szIPAddress = new byte[40];				// IP地址
	public byte[] szSubnetMask = new byte[40];		// 子网掩码
	public byte[] szDefaultGateway = new byte[40];	       // 默认网关
	public boolean bDhcpEnable;						    // DHCP动态分配IP使能，为true表示表示动态分配
	/**
	 * Two DNS slots; entries beyond nDnsServersNum are not valid.
	 */
	public byte[][] szDnsServers = new byte[2][40];	       // DNS服务器
	public int nDnsServersNum;				               // 有效DNS服务器个数
	/**
	 * LACP value is text of up to 32 bytes, one of the names listed.
	 */
	public byte[] szLACP = new byte[32];		//	LACP（Link Aggregation Control Protocol），链路聚合控制协议，“Passive”（bond0， bond2）， “Active”（bond1），“Auto”（bond1， bond2）


	private static final long serialVersionUID = 1L;
}
