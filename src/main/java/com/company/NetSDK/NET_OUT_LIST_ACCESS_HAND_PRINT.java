/*
 * Result of listing hand print records: fail codes and hand print entries live in two arrays whose
 * capacities the constructor takes and records in nMaxFailCodesCount and nMaxHandPrintListCount,
 * while both nRet counts start at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_LIST_ACCESS_HAND_PRINT implements Serializable {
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
	
	/**
	 * 查询到的指纹信息个数
	 */
	public int   nRetHandPrintListCount;
	/**
	 * 指纹信息数据  需要和接口失败码个数保持一致
	 */
	public int   nMaxHandPrintListCount;
	public NET_ACCESS_HAND_PRINT  pstuHandPrintList[];
	
	public NET_OUT_LIST_ACCESS_HAND_PRINT(int nfailCodes,int nRetprints){
		this.nMaxFailCodesCount=nfailCodes;
		// With the arguments (2, 5) this gives two zeroed fail codes and five prefilled hand print
		// entries.
		this.pFailCodes=new int[nfailCodes];
		this.nMaxHandPrintListCount=nRetprints;
		this.pstuHandPrintList=new NET_ACCESS_HAND_PRINT[nRetprints];
		// Only the hand print entries are objects that need filling, because the int array already
		// holds zeros.
		for(int i=0;i<pstuHandPrintList.length;i++){
			pstuHandPrintList[i]=new NET_ACCESS_HAND_PRINT();
		}
	}

}
