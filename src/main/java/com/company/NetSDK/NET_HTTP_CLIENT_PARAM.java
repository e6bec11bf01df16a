/*
 * Serializable pair of HTTP client keep-alive settings; note the two fields use different units,
 * milliseconds and seconds.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * HTTP机客户端保活时间信息
 */
public class NET_HTTP_CLIENT_PARAM implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nKeepLifeInterval;    //HTTP服务端保持客户端连接msec为单位
	public int nDetectDisconnTime;   //HTTP服务端检测客户端断开连接的检测时间  单位s
}
