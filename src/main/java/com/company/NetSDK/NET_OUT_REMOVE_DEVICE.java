/*
 * Declares only a serialization version and carries no other state.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 清除设备(CLIENT_RemoveDevice)出参
public class NET_OUT_REMOVE_DEVICE implements Serializable{
	private static final long serialVersionUID = 1L;
}
