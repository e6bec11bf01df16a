package com.company.NetSDK;

import java.io.Serializable;

/**
 * 绑定配置部分
 */
public class NET_EZ_BOND_IPV6_INFO implements Serializable {

	/**
	 * Address buffers are 64 bytes, wider than the 40 used on the IPv4 side.
	 */
	public byte[] szLinkLocalAddress = new byte[64];		    //IP地址
	public byte[] szIPAddress = new byte[64];	                //IP地址
	/**
	 * Prefix length is an int rather than a mask string.
	 */
	public int nPrefix;							                //IP地址掩码
	public byte[] szDefaultGateway = new byte[40];	            //默认网关
	public boolean bDhcpEnable;						            //DHCP动态分配IP使能，为true表示表示动态分配
	/**
	 * Two DNS slots; only the first nDnsServersNum are valid.
	 */
	public byte[][] szDnsServers = new byte[2][40];	            //DNS服务器
	public int nDnsServersNum;				                    // 有效DNS服务器个数
	public byte[] szLACP = new byte[32];		//	LACP（Link Aggregation Control Protocol），链路聚合控制协议，“Passive”（bond0， bond2）， “Active”（bond1），“Auto”（bond1， bond2）

	public byte[] szName = new byte[32];		//	名称

	private static final long serialVersionUID = 1L;
}
