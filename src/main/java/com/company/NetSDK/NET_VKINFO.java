/*
 * Carries VKID, VK and MACKey byte buffers with algorithm, scheme and state codes.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_VKINFO implements Serializable{
	private static final long serialVersionUID = 1L;

	public byte[] szVKID = new byte[128];      			// VKID
	public byte[] szVK         = new byte[128];      			// VK
	public byte[] szMACKey         = new byte[48];      	// MACKey
	public int nScheme;
	public int emAlgorithmType;		// 算法类型, 详见 EM_ALGORITHM_TYPE 定义
	/**
	 * Returned lengths for the three buffers above, which are fixed at 128, 128 and 48 bytes.
	 */
	public int nRetVKIDLen;             // 返回VKID的长度
	public int nRetVKLen;               // 返回VK的长度
	public int nRetMACKeyLen;           // 返回MACKey的长度
	public int emIsEncrypt;				// 值为1时,返回的信息使用私钥加密
	public int emIsCurrent;             // 1:当前使用的密钥;0:信息已过期
}
