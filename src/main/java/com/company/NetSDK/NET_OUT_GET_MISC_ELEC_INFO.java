/*
 * Serializable holder of power readings, with output, input and POE values as floats in watts,
 * volts and amperes. A battery charge percentage is kept as an int from 0 to 100.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_MISC_ELEC_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/** 输出功率，单位：瓦特 */
	public 	float									fOutputPower;
	/** 输出电压，单位：伏特 */
	public 	float									fOutputVoltage;
	/** 输出电流，单位：安培 */
	public 	float									fOutputCurrent;
	/** 输入电压，单位：伏特 */
	public 	float									fInputVoltage;
	/** POE输入电压，单位：伏特 */
	public 	float									fPOEInputVoltage;
	/** POE输入电流，单位：安培 */
	public 	float									fPOEInputCurrent;
	/** POE输入功率，单位：瓦特 */
	public 	float									fPOEInputPower;
	/** POE输出电压，单位：伏特 */
	public 	float									fPOEOutputVoltage;
	/** POE输出电流，单位：安培 */
	public 	float									fPOEOutputCurrent;
	/** POE输出功率，单位：瓦特 */
	public 	float									fPOEOutputPower;
	/** 电池电量百分比，取值为0~100的整数 */
	public 	int										nStateofCharge;

	/**
	 * All float readings start at 0.0 and the charge at 0 until assigned.
	 */
	public NET_OUT_GET_MISC_ELEC_INFO(){
		
	}
}
