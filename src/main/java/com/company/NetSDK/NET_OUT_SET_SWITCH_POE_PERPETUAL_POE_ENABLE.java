/*
 * An empty serializable type whose only member is its fixed serialization version.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置永久PoE开关信息接口（仅支持Poe供电）(CLIENT_SetSwitchPoePerpetualPoeEnable)
public class NET_OUT_SET_SWITCH_POE_PERPETUAL_POE_ENABLE implements Serializable{
	private static final long serialVersionUID = 1L;
}
