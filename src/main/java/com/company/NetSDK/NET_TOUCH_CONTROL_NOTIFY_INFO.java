/*
 * Batches up to 32 touch events, a count of the reported ones and extra bytes.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
* @apiNote 侧控事件回调信息
**/
public class NET_TOUCH_CONTROL_NOTIFY_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public NET_TOUCH_CONTROL_EVENTS_INFO stuEvents[] = new NET_TOUCH_CONTROL_EVENTS_INFO[32];  //上报的事件
	public int  nEventNum;  //上报的事件个数
	public byte szExtra[] = new byte[256];  //额外信息

	public NET_TOUCH_CONTROL_NOTIFY_INFO(){
		// Every slot is pre-filled, so entries can be indexed without null checks.
		for(int i=0; i<stuEvents.length; i++){
			stuEvents[i] = new NET_TOUCH_CONTROL_EVENTS_INFO();
		}
	}
}
