/*
 * No data members are declared; only the serialization version is fixed.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置密码重置预留手机信息出参(CLIENT_SetContactForResetPasswd)
public class NET_OUT_SET_CONTACT_FOR_RESET_PASSWD implements Serializable{
	private static final long serialVersionUID = 1L;
}
