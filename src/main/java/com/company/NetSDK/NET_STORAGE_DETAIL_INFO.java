/*
 * Holds a single error flag, which is false by default.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_STORAGE_DETAIL_INFO implements Serializable {

	private static final long serialVersionUID = 1L;
	public boolean bIsError; 	    // 错误状态
}
