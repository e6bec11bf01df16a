/*
 * Wraps one temperature info object, which the constructor creates so the field is non-null on a
 * fresh instance.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 获取指定范围温度值(CLIENT_RadiometryGetTemperInfo)的出参
public class NET_OUT_RADIOMETRY_GET_TEMPER_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public NET_RADIOMETRY_TEMP_INFO    stTempInfo;                       /// 每个点的温度信息
	
	public NET_OUT_RADIOMETRY_GET_TEMPER_INFO() {
		this.stTempInfo = new NET_RADIOMETRY_TEMP_INFO();
	}
}
