/*
 * Declares no fields beyond a serialization version, so instances carry no values.
 */
package com.company.NetSDK;

import java.io.Serializable;

/*
以旧的协议接口获取/设置配置信息(NET_REQUEST_GET_DEV_DISCOVERY_CFG)-
I帧频率支持扩展-M4(CLIENT_SetConfig)回复的出参
*/
public class NET_OUT_SETCONFIG_DEVICE_DISCOVERY implements Serializable{
	private static final long serialVersionUID = 1L;
}
