/*
 * Empty serializable input type carrying no fields beyond its serialVersionUID.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 门禁设备能力信息
 */
public class NET_IN_AC_CAPS implements Serializable{
	private static final long serialVersionUID = 1L;
}
