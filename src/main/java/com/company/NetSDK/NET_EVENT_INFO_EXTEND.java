package com.company.NetSDK;

import java.io.Serializable;

/**
 * 事件信息扩展域
 */
public class NET_EVENT_INFO_EXTEND implements Serializable {
	/**
	 * Each flag marks whether the field declared just after it is valid; read that field only when
	 * the flag is true.
	 */
	public int nTransfer;								// 多路复用时，具体复用的类型
	public boolean bIsEventsTypeValid;				//szEventsType字段是否有效
	public int szEventsType;							//事件类型
	public boolean bRealUTC;							// stuRealUTC 字段是否有效
	/**
	 * Both time objects are created at construction, so they are never null even when bRealUTC is
	 * false.
	 */
	public NET_TIME_EX stuRealUTC = new NET_TIME_EX();				// 该事件触发的 UTC 时间,世界标准时间
	public NET_TIME_EX2 stuRealUTCEx = new NET_TIME_EX2();     //该事件扩展字段
	
	private static final long serialVersionUID = 1L;
}
