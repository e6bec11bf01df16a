package com.company.NetSDK;

import java.io.Serializable;

public class NET_WLAN_ACCESSPOINT_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 36-byte SSID buffer in multibyte encoding.
	 */
	public byte szSSID[] = new byte[36];                  // 接入点SSID号, 多字节字符编码
	public int nEncrAlgr;                                // 加密算法 参照 EM_ENCRYPTION 定义
	public byte szEncryption[] = new byte[32];            // 加密模式  与设备协议保持一致
	public int nAuthMode;                                // 认证方式  参照 EM_AUTH 定义
	/**
	 * Signal strength ranges from 1 to 100.
	 */
	public int nStrength;                                // 信号强度 1-100
}
