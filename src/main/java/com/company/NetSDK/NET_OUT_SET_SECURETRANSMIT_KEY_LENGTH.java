/*
 * No fields are declared, so an instance carries no result values.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置安全传输密钥长度信息(CLIENT_SetSecuretransmitKeyLength)
public class NET_OUT_SET_SECURETRANSMIT_KEY_LENGTH implements Serializable{
	private static final long serialVersionUID = 1L;
}
