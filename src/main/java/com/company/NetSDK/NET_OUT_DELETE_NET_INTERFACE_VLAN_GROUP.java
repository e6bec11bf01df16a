/*
 * Empty serializable class; serialVersionUID is its only field.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_DELETE_NET_INTERFACE_VLAN_GROUP implements Serializable {   
	private static final long serialVersionUID = 1L;
}
