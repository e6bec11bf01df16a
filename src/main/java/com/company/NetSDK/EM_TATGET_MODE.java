/*
 * Int codes for a target mode, where 0 is unknown and off is 1, so plate, face and general take 2
 * to 4.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_TATGET_MODE implements Serializable {
	private static final long serialVersionUID = 1L;
	//未知
	public static final int EM_TATGET_MODE_UNKNOWN = 0;
	//关闭
	public static final int EM_TATGET_MODE_OFF = 1;
	//车牌
	public static final int EM_TATGET_MODE_PLATE = 2;
	//人脸
	public static final int EM_TATGET_MODE_FACE = 3;
	//一般
	public static final int EM_TATGET_MODE_GENERAL = 4;
}
