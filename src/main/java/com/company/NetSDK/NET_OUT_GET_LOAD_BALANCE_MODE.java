/*
 * Serializable holder of one preallocated load-balance mode object, so callers can read its fields
 * without a null check.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_LOAD_BALANCE_MODE implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 聚合链路负载均衡算法 */
	public 	NET_LOAD_BALANCE_MODE                   stuMode = new NET_LOAD_BALANCE_MODE() ;
	
	public NET_OUT_GET_LOAD_BALANCE_MODE(){
		
	}
}
