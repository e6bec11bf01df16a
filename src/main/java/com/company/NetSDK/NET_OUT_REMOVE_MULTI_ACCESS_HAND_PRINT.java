/*
 * Collects a failure count, an error code and message, and a caller-sized int array of failure
 * indexes.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 批量删除掌纹信息出参
public class NET_OUT_REMOVE_MULTI_ACCESS_HAND_PRINT implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Field initializers such as szMessage run before this body, and pFailCodes is sized to the
	 * given maximum with all entries zero; a negative maximum throws NegativeArraySizeException.
	 */
	public NET_OUT_REMOVE_MULTI_ACCESS_HAND_PRINT(int nMaxFailCodesCount) {
		this.nMaxFailCodesCount = nMaxFailCodesCount;
		pFailCodes = new int[this.nMaxFailCodesCount];
	}
	public int              nCode;                                // 错误码，当nFailCount=0时该值才有意义
	public byte[]           szMessage = new byte[256];            // 错误描述，当nFailCount=0时该值才有意义
	public int              nFailCount;                           // 删除失败个数
	public int              nRetFailCodesCount;                    // pFailCodes[nFailCodesCount]个数
	public int              nMaxFailCodesCount;                          // pFailCodes[nFailCodesCount]个数
	public int[]            pFailCodes;                           // 对应的删除失败的索引
}
