/*
 * Empty input for querying audio service capabilities; it declares no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取音频服务能力信息
 */
public class NET_IN_IPSPEAKER_GET_CAPS implements Serializable {
	private static final long serialVersionUID = 1L;
}
