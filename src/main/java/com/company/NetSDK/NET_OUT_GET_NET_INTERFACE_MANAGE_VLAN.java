/*
 * Serializable holder of a VLAN id and an int enable flag, both zero until assigned.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_NET_INTERFACE_MANAGE_VLAN implements Serializable{
	private static final long serialVersionUID = 1L;

	/** vlan id */
	public int nVlanID;
	/** 是否可用 */
	public int nEnable;
	
	public NET_OUT_GET_NET_INTERFACE_MANAGE_VLAN(){
		
	}
}
