/*
 * Declares an empty serializable type with no data fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置EEE特性开关信息出参(CLIENT_SetEEEPortEnable)
public class NET_OUT_SET_EEE_PORT_ENABLE implements Serializable{
	private static final long serialVersionUID = 1L;
}
