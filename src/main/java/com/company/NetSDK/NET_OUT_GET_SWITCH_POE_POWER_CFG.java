/*
 * Holds six int fields of a PoE power configuration result, each in units of 0.1 W, so a value of
 * 150 means 15.0 W.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_SWITCH_POE_POWER_CFG implements Serializable {
	private static final long serialVersionUID = 1L;
	/*	可分配功率总值，单位0.1W*/
	public int  	 nTotal;
	/*	已分配功率,单位0.1W*/
	public int  	 nConsumed;
	/*	已预留功率，单位0.1W*/
	public int  	 nReserved;
	/*	过载，单位0.1W*/
	public int  	 nOverLoad;
	/*	未使用功率，单位0.1W*/
	public int  	 nRemain;
	/*	可用功率，单位0.1W*/
	public int  	 nAvailable;
}
