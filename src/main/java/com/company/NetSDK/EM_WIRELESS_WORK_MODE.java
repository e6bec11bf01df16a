/*
 * Integer codes for the wireless network mode, covering cellular standards from GPRS and CDMA
 * through WCDMA, the LTE variants and NR, plus codes for no service and for automatic network
 * selection. These are plain int constants rather than a Java enum, so nothing in the language
 * stops a field from holding a value outside this list.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * The values run from 0 to 16 without gaps or repeats, so a range test of 0 to 16 matches exactly
 * the named modes.
 */
public class EM_WIRELESS_WORK_MODE implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 无线工作模式_未知模式
	 */
	public static final int EM_WIRELESS_WORK_MODE_UNKNOWN       = 0;
	/**
	 * 无线工作模式_CDMA1X模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_CDMA1X        = 1; 
	/**
	 * 无线工作模式_EVDO模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_EVDO          = 2; 
	/**
	 * 无线工作模式_TD_SCDMA模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_TD_SCDMA      = 3;
	/**
	 * 无线工作模式_WCDMA模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_WCDMA         = 4; 
	/**
	 * 无线工作模式_EDGE模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_EDGE          = 5;
	/**
	 * 无线工作模式_TDD_LTE模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_TDD_LTE       = 6;
	/**
	 * 无线工作模式_FDD_LTE模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_FDD_LTE       = 7;
	/**
	 * 无线工作模式_GPRS模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_GPRS          = 8; 
	/**
	 * 无线工作模式_NR模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_NR              = 9;
	/**
	 * 无线工作模式_无服务模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_NO_SERVICE    = 10;
	/**
	 * 无线工作模式_AMPS模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_AMPS          = 11; 
	/**
	 * 无线工作模式_CDMA2000模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_CDMA2000     = 12;
	/**
	 * 无线工作模式_GSM模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_GSM           = 13;
	/**
	 * 无线工作模式_LTE模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_LTE           = 14;
	/**
	 * 无线工作模式_TD_LTE模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_TD_LTE       = 15; 
	/**
	 * 无线工作模式_自动选网模式
	 */		
	public static final int EM_WIRELESS_WORK_MODE_AUTO          = 16;
}
