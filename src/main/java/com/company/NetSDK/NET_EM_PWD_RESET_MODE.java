/*
 * Int codes for the password reset mode: 0 reserved, then phone, email and the inheritance option
 * numbered 1 to 3.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**安全模式
 */
public class NET_EM_PWD_RESET_MODE implements Serializable 
{
	/**
	 * Zero is what an unset int field holds, so an unset mode reads as this code.
	 */
	public static final int NET_EM_PWD_RESET_MODE_NOT_RESERVED =    0;            // 保留
    public static final int NET_EM_PWD_RESET_MODE_PHONE        =    1;            // 手机重置
    public static final int NET_EM_PWD_RESET_MODE_EMAIL        =    2;            // email 重置
    public static final int NET_EM_PWD_RESET_MODE_INHERITANCE  =    3;            // 传家之宝
	private static final long serialVersionUID = 1L;
}
