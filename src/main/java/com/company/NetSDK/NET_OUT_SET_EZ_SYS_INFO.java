/*
 * Contains nothing but the serialization version, so instances are empty.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 保存ezsys配置信息出参(CLIENT_SetEzSysInfo)
public class NET_OUT_SET_EZ_SYS_INFO  implements Serializable{
	private static final long serialVersionUID = 1L;
}
