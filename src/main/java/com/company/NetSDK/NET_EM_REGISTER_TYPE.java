/*
 * Int codes 0 to 4 naming the registration type: unknown, two named platforms, and two versions of
 * a private registration protocol.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 注册类型
 */
public class NET_EM_REGISTER_TYPE implements Serializable
 {
	public static final int NET_EM_REGISTER_TYPE_UNKNOWN = 0; // 未知
	public static final int NET_EM_REGISTER_TYPE_LECHENG = 1; // 乐橙
	public static final int NET_EM_REGISTER_TYPE_EASY4IP = 2; // EASY4IP
	public static final int NET_EM_REGISTER_TYPE_PRIVATE_V1 = 3; // 私有注册协议V1
	public static final int NET_EM_REGISTER_TYPE_PRIVATE_V2 = 4; // 私有注册协议V2
	private static final long serialVersionUID = 1L;
}
