/*
 * HTTP OEM login result: the constructor creates stuDeviceInfo, so it is non-null, and nError
 * stays 0 unless set, which is below the range its comment gives.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * HTTP OEM登录返回数据
 */
public class NET_OUT_HTTP_OEM_LOGIN implements Serializable {
	private static final long serialVersionUID = 1L;
	/* 设备信息 */
	public NET_DEVICEINFO_Ex stuDeviceInfo;
	/* 错误类型,从1开始,详见 EM_LOGIN_ERROR_TYPE */
	public int nError;
	
	public NET_OUT_HTTP_OEM_LOGIN() {
		this.stuDeviceInfo=new NET_DEVICEINFO_Ex();
	}
}
