/*
 * Int codes for a reverse screen casting mode; 0 is unknown, so a zero-initialised int field reads
 * as unknown, and the three modes take 1 to 3.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_REVERSE_SCREEN_CASTING_MODE implements Serializable {
	private static final long serialVersionUID = 1L;
	// 未知
	public static final int EM_REVERSE_SCREEN_CASTING_MODE_UNKNOWN = 0;
	//触摸
	public static final int EM_REVERSE_SCREEN_CASTING_MODE_TOUCH = 1;
	//批注
	public static final int EM_REVERSE_SCREEN_CASTING_MODE_ANNOTATION = 2;
	//擦除
	public static final int EM_REVERSE_SCREEN_CASTING_MODE_ERASER = 3;

}
