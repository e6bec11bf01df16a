/*
 * Output type with no data fields for the protocol agreement setting; its constructor does
 * nothing.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 服务协议授权信息配置
 */
public class NET_OUT_INIT_DEVICE_SET_PROTOCOL_AGREE_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	public NET_OUT_INIT_DEVICE_SET_PROTOCOL_AGREE_INFO() {
		
	}
}
