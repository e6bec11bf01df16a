/*
 * Serializable holder of one boolean that tells whether paged neighbor queries are supported.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_NMPDEV_CAPS implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/** 是否支持分页查询邻居信息 */
	public 	boolean                                 bSupportPage;
	
	public NET_OUT_GET_NMPDEV_CAPS(){
		
	}
}
