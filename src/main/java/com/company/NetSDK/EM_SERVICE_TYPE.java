/*
 * Int codes for a service type; -1 marks unknown and the defined services fill 0 to 6 without
 * gaps, so any code outside -1 to 6 is undefined here.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
   服务类型
 */
public class EM_SERVICE_TYPE implements Serializable {
	private static final long serialVersionUID = 1L;
	//未知
	public static final int EM_SERVICE_UNKNOWN = -1;
	//web服务
	public static final int EM_SERVICE_WEB = 0;
	//私有服务
	public static final int EM_SERVICE_PRIV = 1;
	//RTSP服务
	public static final int EM_SERVICE_RTSP = 2;
	//HTTPS服务
	public static final int EM_SERVICE_HTTPS = 3;
	//SNMP服务
	public static final int EM_SERVICE_SNMP = 4;
	//自定义
	public static final int EM_SERVICE_CUSTOM = 5;
	//接入平台服务
	public static final int EM_SERVICE_AUTO_REGISTER = 6;
}
