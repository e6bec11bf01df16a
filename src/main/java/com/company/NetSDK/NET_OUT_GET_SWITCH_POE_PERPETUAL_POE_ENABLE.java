/*
 * Holds one int, nEnable, as the result of a perpetual PoE enable query; it is 0 until set.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_SWITCH_POE_PERPETUAL_POE_ENABLE implements Serializable {
	private static final long serialVersionUID = 1L;
	/*PERPETUAL POE 是否使能，1表示使能，0表示关闭，-1表示错误*/
	public int  	 nEnable;
}
