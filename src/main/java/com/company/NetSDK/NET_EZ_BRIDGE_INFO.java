/*
 * Describes a network bridge laid out like the bond record but with no mode field, using the
 * general IPv4 and IPv6 records, each enabled by its own flag.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
* 网桥配置 由IPv4部分和IPv6部分构成，成员相同部分放在IPV4 部分
*/
public class NET_EZ_BRIDGE_INFO implements Serializable {
	public byte[] szInterfaceName = new byte[32];					//绑定名/虚拟网口名
	public byte[][] szMembers = new byte[16][16];			//绑定成员
	/**
	 * Valid rows in szMembers, 16 at most.
	 */
	public int nMembersNum;				        //绑定成员数量
	public byte[] szPhysicalAddress = new byte[18];				//物理地址，格式"XX-XX-XX-XX-XX-XX"
	public int nMTU;								//最大传输单元
	public boolean bEnable;                          //显示时用于标记是否绑定

	public boolean bIPV4Enable;
	public boolean bIPV6Enable;
	public NET_EZ_IPV4_INFO stuIPV4Info = new NET_EZ_IPV4_INFO();
	public NET_EZ_IPV6_INFO stuIPV6Info = new NET_EZ_IPV6_INFO();
	private static final long serialVersionUID = 1L;
}
