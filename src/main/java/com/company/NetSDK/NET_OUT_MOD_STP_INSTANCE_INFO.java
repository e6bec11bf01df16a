/*
 * Defines an output type with no fields, only a serialization version.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 修改实例绑定通道信息出参(CLIENT_ModStpInstanceInfo)
public class NET_OUT_MOD_STP_INSTANCE_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
}
