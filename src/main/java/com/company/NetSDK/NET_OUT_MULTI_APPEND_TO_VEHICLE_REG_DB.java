/*
 * Holds an error code array whose length the caller picks at construction, with each slot
 * pre-filled with a fresh object, plus two int counters.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 批量向布控数据库追加数据出参
public class NET_OUT_MULTI_APPEND_TO_VEHICLE_REG_DB implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * A negative count throws NegativeArraySizeException before any slot is filled.
	 */
	public NET_OUT_MULTI_APPEND_TO_VEHICLE_REG_DB(int nErrCodeNum){
		this.nErrCodeNum = nErrCodeNum;
		pemErrCodes = new EM_VEHICLE_REG_DB_OPERATOR_ERRCODE[this.nErrCodeNum];
		for(int i = 0; i < this.nErrCodeNum; i++){
			pemErrCodes[i] = new EM_VEHICLE_REG_DB_OPERATOR_ERRCODE();
		}
	}
	public int nRetErrCodeNum;       //err_code数组个数
	public int nErrCodeNum;			 //err_code数组个数
	public EM_VEHICLE_REG_DB_OPERATOR_ERRCODE[] pemErrCodes;
}
