/*
 * Result of inserting hand print records: nCode, the fail counts, a message buffer and a fail-code
 * array whose capacity the constructor takes and also stores in nMaxFailCodesCount.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_INSERT_MULTI_ACCESS_HAND_PRINT implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 错误码 (1: 成功 4: 查找userID对应的用户句柄错误 18: 增加的门禁指纹信息与已有数据重复)
	 */
	public int     nCode;
	/**
	 * 错误码错误码个数(要和接口里失败码个数保持一致,建议尽量为0)
	 */
	public int    nFailCount;
	/**
	 * 错误码个数
	 */
	public int   nRetFailCodesCount;
	/**
	 * 错误码
	 */
	public int nMaxFailCodesCount;
	public int []    pFailCodes;
	/**
	 * 备注
	 */
	public byte[]    szMessage=new byte [256];
	
	public NET_OUT_INSERT_MULTI_ACCESS_HAND_PRINT(int nfailCodes){
		this.nMaxFailCodesCount=nfailCodes;
		// The array length equals nMaxFailCodesCount, and passing 0 gives an empty array.
		pFailCodes=new int[nfailCodes];
	}

}
