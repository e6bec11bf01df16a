/*
 * Describes a bonded network interface (name, mode, up to 16 member names, MAC address and MTU)
 * with separate IPv4 and IPv6 records, each gated by its own enable flag.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 绑定配置 由IPv4部分和IPv6部分构成，成员相同部分放在IPV4 部分
 */
public class NET_EZ_BOND_INFO implements Serializable {
	public byte[] szInterfaceName = new byte[32];					//绑定名/虚拟网口名
	public byte[] szMode = new byte[32];	//绑定模式 bond0: "balance-rr",0 bond1:"active-backup",1 bond2:"balance-xor",2 bond3:"broadcast",3
	public byte[][] szMembers = new byte[16][16];			//绑定成员
	/**
	 * Number of valid rows in szMembers, at most 16 by the array size.
	 */
	public int nMembersNum;				//绑定成员数量
	/**
	 * 18 bytes fit the 17-character XX-XX-XX-XX-XX-XX form plus one terminator byte.
	 */
	public byte[] szPhysicalAddress = new byte[18];				//物理地址，格式"XX-XX-XX-XX-XX-XX"
	public int nMTU;								//最大传输单元
	public boolean bBonding;                          //显示时用于标记是否绑定
	public boolean bIPV4Enable;
	public boolean bIPV6Enable;
	public NET_EZ_BOND_IPV4_INFO stuIPV4Info = new NET_EZ_BOND_IPV4_INFO();
	public NET_EZ_BOND_IPV6_INFO stuIPV6Info = new NET_EZ_BOND_IPV6_INFO();
	private static final long serialVersionUID = 1L;
}
