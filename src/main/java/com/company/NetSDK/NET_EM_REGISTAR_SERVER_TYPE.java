/*
 * Int codes 0 to 7 naming the kind of registration server, from unknown through several named
 * server types and a third-party value.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 注册服务器类型
 */
public class NET_EM_REGISTAR_SERVER_TYPE implements Serializable
 {
	/**
	 * Zero is the default of an unset int field, so an unset value maps to unknown.
	 */
	public static final int NET_EM_REGISTAR_SERVER_TYPE_UNKNOWN = 0; // 未知
	public static final int NET_EM_REGISTAR_SERVER_TYPE_VTO = 1; // VTO
	public static final int NET_EM_REGISTAR_SERVER_TYPE_H500 = 2; // H500
	public static final int NET_EM_REGISTAR_SERVER_TYPE_VTNC = 3; // VTNC
	public static final int NET_EM_REGISTAR_SERVER_TYPE_ZYCOO = 4; // ZYCOO
	public static final int NET_EM_REGISTAR_SERVER_TYPE_THIRDPARTY = 5; // 第三方
	public static final int NET_EM_REGISTAR_SERVER_TYPE_3CXSYSTEM = 6; // 3CXSystem
	public static final int NET_EM_REGISTAR_SERVER_TYPE_ASTERISK = 7; // Asterisk
	private static final long serialVersionUID = 1L;
}
