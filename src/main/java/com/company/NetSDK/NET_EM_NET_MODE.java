/*
 * Int codes for the network mode, where -1 marks an unknown mode, so a range check cannot assume
 * the codes start at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 网络模式
 */
public class NET_EM_NET_MODE implements Serializable
{
    public static final int NET_EM_NET_MODE_UNKNOWN                                 = -1;   //未知模式
	public static final int  NET_EM_NET_MODE_MULTICAST                              =  0;   // 多播
	public static final int  NET_EM_NET_MODE_UNICAST                                =  1;   // 单播
	private static final long serialVersionUID = 1L;
}
