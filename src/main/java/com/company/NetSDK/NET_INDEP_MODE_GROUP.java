/*
 * Serializable group of up to 32 decode channel units, with nIndepModeNum giving how many are
 * used.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 解码模式组
 */
public class NET_INDEP_MODE_GROUP implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nIndepModeNum;                       // stuIndepMode个数
	public NET_INDEP_MODE[] stuIndepMode = new NET_INDEP_MODE[32];// 解码模式通道组
	/**
	 * Fills all 32 slots so none is null; nIndepModeNum stays 0 until set.
	 */
	public NET_INDEP_MODE_GROUP(){
    	for(int i = 0;i<stuIndepMode.length;i++){
    		stuIndepMode[i] = new NET_INDEP_MODE();
    	}
    }
}
