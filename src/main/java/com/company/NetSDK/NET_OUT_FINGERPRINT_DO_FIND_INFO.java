/*
 * Serializable holder for fingerprint query results whose array size is fixed when the object is
 * built.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_FINGERPRINT_DO_FIND_INFO implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 输出：返回的结果个数 */
	public	int									nRetNum;	
	/** 输入：查询个数 */
	public	int									nMaxNum;
	/** 指纹信息 */	
	public	NET_FINGERPRINT_NEW_INFO[]				pstuInfo;

	/**
	 * Sets nMaxNum and allocates exactly nMax filled slots, so nMaxNum matches pstuInfo.length on
	 * return; nMax 10 gives ten non-null entries, and a negative nMax throws
	 * NegativeArraySizeException.
	 */
	public NET_OUT_FINGERPRINT_DO_FIND_INFO(int nMax){
		this.nMaxNum = nMax;
		this.pstuInfo = new NET_FINGERPRINT_NEW_INFO[nMax];
		for(int i = 0; i < this.pstuInfo.length; i++){
			this.pstuInfo[i] = new NET_FINGERPRINT_NEW_INFO();
		}
	}
}
