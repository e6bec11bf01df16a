/*
 * Integer codes 0 through 3 for where traffic-light state comes from: unknown, a signal
 * controller, the DSP reporting back, or the front end.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_TRFAFFIC_LIGHT_SOURCE implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 交通灯来源类型_未知
	 */
	public static final int EM_TRFAFFIC_LIGHT_SOURCE_UNKNOWN = 0; 
	/**
	 * 交通灯来源类型_信号机
	 */
	public static final int EM_TRFAFFIC_LIGHT_SOURCE_SIGNAL = 1;  
	/**
	 * 交通灯来源类型_dsp回传
	 */
	public static final int EM_TRFAFFIC_LIGHT_SOURCE_DSP = 2;         
	/**
	 * 交通灯来源类型_前端
	 */
	public static final int EM_TRFAFFIC_LIGHT_SOURCE_NET_SIGNAL = 3;   
}
