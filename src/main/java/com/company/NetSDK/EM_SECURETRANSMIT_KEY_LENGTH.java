/*
 * Int codes for an AES key length; codes are indexes, not bit counts, so 256-bit is 3, 128-bit is
 * 1, and 0 means default.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_SECURETRANSMIT_KEY_LENGTH implements Serializable {
	private static final long serialVersionUID = 1L;
	//未知
	public static final int EM_SECURETRANSMIT_AES_KEY_LENGTH_UNKNOWN = -1;
	//默认
	public static final int EM_SECURETRANSMIT_AES_KEY_LENGTH_DEFAULT = 0;
	//128
	public static final int EM_SECURETRANSMIT_AES_KEY_LENGTH_128 = 1;
	//192
	public static final int EM_SECURETRANSMIT_AES_KEY_LENGTH_192 = 2;
	//256
	public static final int EM_SECURETRANSMIT_AES_KEY_LENGTH_256 = 3;
}
