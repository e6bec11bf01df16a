/*
 * Has no fields apart from the serialization version constant.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 根据IP重置登录密码(CLIENT_ResetPwdByIP)出参
public class NET_OUT_RESET_PWD_BYIP implements Serializable{
	private static final long serialVersionUID = 1L;
}
