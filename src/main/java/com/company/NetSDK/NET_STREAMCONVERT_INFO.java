/*
 * Pairs a data type code with a frame byte array that starts as null.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_STREAMCONVERT_INFO implements Serializable {

	private static final long serialVersionUID = 1L;
	public int emDataType; // 数据类型(EM_CONVERT_DATA_TYPE)
	public byte[] pFrameInfo; // 数据信息
}
