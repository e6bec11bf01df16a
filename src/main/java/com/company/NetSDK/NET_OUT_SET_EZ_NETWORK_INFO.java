/*
 * Holds no fields; the only member is the serialization version.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置EZ网络配置信息出参(CLIENT_SetEzNetworkInfo)
public class NET_OUT_SET_EZ_NETWORK_INFO  implements Serializable{
	private static final long serialVersionUID = 1L;
}
