/*
 * Declares no fields, so an instance carries no values of its own.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 释放锁定云台并设置锁定超时信息出参(CLIENT_PtzSetLockupStatusInfo)
public class NET_OUT_PTZ_SET_LOCKUP_STATUS_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
}
