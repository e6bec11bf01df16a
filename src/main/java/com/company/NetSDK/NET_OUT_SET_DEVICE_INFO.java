/*
 * Carries no fields other than its fixed serialization version.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置(Gateway)网关中子设备网络数据出参(CLIENT_SetDeviceInfo)
public class NET_OUT_SET_DEVICE_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
}
