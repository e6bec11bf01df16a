/*
 * Defines two int condition codes, NONE as 0 and VOICE as 1; the class has no instance fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @description …Ë±∏ πÀÕ
 *
 */
public class SDK_REMOTE_FILE_COND implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	// ≤ÈÕ®”√Ã˙º˛
	public static final int SDK_REMOTE_FILE_COND_NONE	= 0;	
	// ∑«æ≤“ŸŒƒº˛	
	public static final int SDK_REMOTE_FILE_COND_VOICE	= 1;	
}
