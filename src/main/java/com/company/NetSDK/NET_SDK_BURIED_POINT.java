/*
 * Collects one report record: ids, a timestamp, an error code and fixed-size byte buffers for the
 * operation, protocol, result and raw message.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 埋点上报信息
 */
public class NET_SDK_BURIED_POINT implements Serializable {

	private static final long serialVersionUID = 1L;

	public int   nCid;				        	// 产品ID
	public String   nTid;				        	// 线程ID
	public int   nTimestamp;	        		// 上报时间戳
	public  byte[] szOp = new byte[64];					// 操作
	public  byte[] szOpType = new byte[64];		    // 协议(http、rpc、onvif等)
	public  int   dwError;			        	// 错误码
	public  byte[] szResult = new byte[128];			// 返回结果
	public  byte[] szMessage = new byte[1024]; 			// 接口原始消息(一般用来保存http接口,以便排错)
	
	public NET_SDK_BURIED_POINT() {
		// Thread.toString() gives the current thread's name, priority and group as text, not a
		// numeric id, taken from whichever thread builds the object.
		nTid = Thread.currentThread().toString();
	}
}
