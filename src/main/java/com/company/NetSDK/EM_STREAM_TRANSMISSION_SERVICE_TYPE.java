/*
 * Int codes for a stream transmission service type; 0 is unknown, TCP and UDP take 1 and 2,
 * multicast 3 and adaptive 4, with no gaps between them.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_STREAM_TRANSMISSION_SERVICE_TYPE implements Serializable {
	private static final long serialVersionUID = 1L;
	// 未知
	public static final int EM_STREAM_TRANSMISSION_SERVICE_TYPE_UNKNOWN = 0;
	//TCP
	public static final int EM_STREAM_TRANSMISSION_SERVICE_TYPE_TCP = 1;
	//UDP
	public static final int EM_STREAM_TRANSMISSION_SERVICE_TYPE_UDP = 2;
	//组播
	public static final int EM_STREAM_TRANSMISSION_SERVICE_TYPE_MCAST = 3;
	//自适应
	public static final int EM_STREAM_TRANSMISSION_SERVICE_TYPE_AUTO = 4;
}
