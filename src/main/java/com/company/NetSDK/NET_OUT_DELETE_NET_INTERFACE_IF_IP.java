/*
 * Same layout as the add variant: a count and a 32*8 = 256-slot int array, zero-filled.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_DELETE_NET_INTERFACE_IF_IP implements Serializable {   
	private static final long serialVersionUID = 1L;
	public int				nDetailsNum;								// 缓冲区长度
	public int[] 		nDetails = new int[32*8];								// 缓冲区，用于接收详细错误码
}
