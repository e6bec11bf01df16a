/*
 * Serializable input holding group info as one 8192-byte buffer for a group deletion request.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 删除指定分组的输入结构体
 */
public class NET_IN_DELETE_NET_INTERFACE_VLAN_GROUP implements Serializable{
	private static final long serialVersionUID = 1L;
	public byte[] szGroupInfo = new byte[8192];       // 分组信息 例：szGroupInfo:”123456789101112”
}
