/*
 * Carries no data fields; only the serialization version is declared.
 */
package com.company.NetSDK;

import java.io.Serializable;

// Vlan Mac分组信息出参(CLIENT_SetNetInterfaceVlanGroup)
public class NET_OUT_SET_NET_INTERFACE_VLAN_GROUP implements Serializable{
	private static final long serialVersionUID = 1L;
}
