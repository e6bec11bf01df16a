/*
 * Declares no fields, leaving instances without any data of their own.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置全局STP配置信息(CLIENT_SetGlobalStpCfgInfo)
public class NET_OUT_SET_GLOBAL_STP_CFG_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
}
