/*
 * Has no fields, so no setup or sizing is needed after construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置网卡DHCP信息出参(CLIENT_SetNetInterfaceIfDhcpState)
public class NET_OUT_SET_NET_INTERFACE_IF_DHCP_STATE implements Serializable{
	private static final long serialVersionUID = 1L;
}
