/*
 * Holds two boolean support flags for a remote web service capability query, and both stay false
 * until set.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 查询是否支持Web 云登录能力集
 *
 */
public class NET_OUT_GET_REMOTE_WEB_SERVICE_CAPS implements Serializable {
	private static final long serialVersionUID = 1L;
	/* 是否支持设备Web服务 */
	public boolean 	bSupportWebService;
	/* 是否支持海外云Web服务 */
	public boolean 	bSupportLocalWebSource;
}
