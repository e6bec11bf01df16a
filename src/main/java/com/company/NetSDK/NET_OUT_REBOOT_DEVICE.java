/*
 * No fields are declared beyond the serialization version, so it is empty.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 重启设备(CLIENT_RebootDevice)出参
public class NET_OUT_REBOOT_DEVICE implements Serializable{
	private static final long serialVersionUID = 1L;
}
