/*
 * Serializable holder of a fixed 64-byte serial number buffer, zero-filled until written.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_DEVICESERIALNO_INFO implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 设备序列号*/
	public byte[] szSN = new byte[64];
	
	public NET_OUT_GET_DEVICESERIALNO_INFO(){}
}
