/*
 * Int codes for pre-encryption use: 0 not used, 1 used, and 2 or 3 used with the pre-encryption
 * password taken from the camera or iot protocol.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 使用预加密
 */
public class NET_EM_USE_PRESECRET implements Serializable
{
	public static final int NET_EM_USE_PRESECRET_UNUSE = 0;    // 不使用
    public static final int NET_EM_USE_PRESECRET_USE   = 1;    // 使用
    public static final int NET_EM_USE_PRESECRET_USE_CAMERA   = 2; // 使用,预加密密码来自于camera协议
    public static final int NET_EM_USE_PRESECRET_USE_IOT   = 3; // 使用,预加密密码来自于iot协议
	private static final long serialVersionUID = 1L;
}
