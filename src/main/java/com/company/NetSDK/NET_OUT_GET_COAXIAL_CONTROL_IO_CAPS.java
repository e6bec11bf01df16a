package com.company.NetSDK;

import java.io.Serializable;

/**
 * Coaxial IO control capabilities; each flag says whether one control is supported.
 */
public class NET_OUT_GET_COAXIAL_CONTROL_IO_CAPS implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 是否支持白光灯控制 TRUE:支持 FALSE:不支持 */
	public 	boolean                                 bSupportControlLight;
	/** 是否支持警笛控制 TRUE:支持 FALSE:不支持 */
	public 	boolean                                 bSupportControlSpeaker;
	/** 是否支持白光灯和警笛联动控制 TRUE:支持 FALSE:不支持 */
	public 	boolean                                 bSupportControlIntelliLight;
	/** 是否支持智能警笛控制 TRUE:支持 FALSE:不支持 */
	public 	boolean                                 bSupportControlIntelliSpeaker;
	/** 是否支持全彩灯控制 TRUE:支持 FALSE:不支持 */
	public 	boolean                                 bSupportControlFullcolorLight;
	/** 是否支持超亮警灯控制 TRUE:支持 FALSE:不支持 */
	public 	boolean                                 bSupportControlSuperLight;
	/** 是否支持自动报警控制 0:不支持自动报警 
								1:支持自动报警 
								其他:保留 to see NET_EM_SUPPORT_AUTO_ALARM_TYPE*/
	public 	int                                     bSupportControlRedBlueLight;									
	/** 是否支持自动报警控制 TRUE:支持 FALSE:不支持 
									to see NET_EM_SUPPORT_AUTO_ALARM_TYPE */
	public 	boolean                                 bSupportControlWhiteBlueLight;
	
	/**
	 * Fields keep Java defaults, false and zero, until the call fills them.
	 */
	public NET_OUT_GET_COAXIAL_CONTROL_IO_CAPS(){
		
	}
}
