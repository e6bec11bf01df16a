/*
 * Int codes for a device subclass; only two are defined, 0 unrecognised and 1 auxiliary device.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 设备子类型列表
 */
public class EM_SUBCLASSID_TYPE implements Serializable {
	private static final long serialVersionUID = 1L;	
	//未识别
	public static final int EM_SUBCLASSID_UNKNOWN = 0;
	//辅助设备
	public static final int EM_SUBCLASSID_ASSISTDEVICE = 1;
}
