/*
 * Empty input for CLIENT_GetAutoRegisterState; no request fields are defined here.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * CLIENT_GetAutoRegisterState 接口输入参数
 */
 public class NET_IN_GET_AUTO_REGISTER_STATE implements Serializable {
	private static final long serialVersionUID = 1L;
}
