/*
 * Holds three fixed byte buffers for a device's type, SIP password and alias, of 32, 32 and 128
 * bytes.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_VTS_DEVICE_CUSTOM_DATA implements Serializable{

	private static final long serialVersionUID = 1L;

	public byte szDeviceType[] = new byte[32];  					// 设备类型

	public byte szSipPassword[] = new byte[32];  	   				// Sip密码

	public byte szDeviceName[] = new byte[128]; 					// 别名
}
