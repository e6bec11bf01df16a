/*
 * Output type for device activation with no fields besides its serialVersionUID; its constructor
 * does nothing.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 激活设备
 */
public class NET_OUT_INIT_DEVICE_ACCOUNT_HTTP_OEM implements Serializable {
	private static final long serialVersionUID = 1L;
	public NET_OUT_INIT_DEVICE_ACCOUNT_HTTP_OEM() {
		
	}
}
