/*
 * Int codes for whether helmet recognition is supported: -1 unknown, 0 not supported, 1 supported,
 * so a nonzero value does not by itself mean supported.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_SUPPORT_HELMET_TYPE implements Serializable {
	private static final long serialVersionUID = 1L;
	// 未知
	public static final int EM_SUPPORT_HELMET_TYPE_UNKNOWN = -1;
	//不支持安全帽识别
	public static final int EM_SUPPORT_HELMET_TYPE_NO_SUPPORT = 0;
	//支持安全帽识别
	public static final int EM_SUPPORT_HELMET_TYPE_SUPPORT = 1;
}
