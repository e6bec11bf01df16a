/*
 * Starts a fingerprint search; the 32-byte condition buffer holds either a card number or a user
 * ID.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_FINGERPRINT_START_FIND_INFO implements Serializable  {
	private static final long serialVersionUID = 1L;
	
	public byte[] szCondition = new byte[32];   // cardNo： 卡号 userId：用户ID
}
