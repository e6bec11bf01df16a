/*
 * Pairs an int error code with call-forward details for a hang-up response.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 挂断前转列表项（响应）
 *
 */
public class NET_RES_HANGUP_OVER_SEAS_CLOUD implements Serializable {
	private static final long serialVersionUID = 1L;

	public int nErrorCode; // 错误码
	public NET_OVER_SEAS_CLOUD_CALL_FORWARD stuCallForward; // 前转信息

	public NET_RES_HANGUP_OVER_SEAS_CLOUD() {
		// Creating the nested object here means stuCallForward starts out non-null, so callers can
		// write into its fields at once.
		stuCallForward = new NET_OVER_SEAS_CLOUD_CALL_FORWARD();
	}
}
