/*
 * Holds four boolean flags for a web service capability query: two support flags and two matching
 * Vaild flags, all false until set.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 查询是否支持测温云登录能力集
public class NET_OUT_GET_WEB_SERVICE_CAPS implements Serializable {
	private static final long serialVersionUID = 1L;
	/* 是否支持设备Web服务 */
	public boolean 	bSupportWebService;
	/* 是否支持海外云Web服务 */
	public boolean 	bSupportLocalWebSource;
	/* 是否支持海外云Web服务有效性 */
	public boolean 	bSupportLocalWebSourceVaild;
	/* 是否支持设备Web服务有效性 */
	public boolean 	bSupportWebServiceVaild;
}
