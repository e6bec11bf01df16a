/*
 * Result of hanging up a cloud video talk: a 32-byte call type buffer plus an overseas cloud
 * parameter object that the constructor creates, so it is non-null.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_HANGUP_VIDEO_TALK_2_CLOUD implements Serializable {
	private static final long serialVersionUID = 1L;
	public byte[] szCallType=new byte[32];//呼叫类型, 见"EM呼叫操作类型"
	public NET_RES_HANGUP_OVER_SEAS_CLOUD stuOverSeasCloud;//海外云挂断包参数
	
	public NET_OUT_HANGUP_VIDEO_TALK_2_CLOUD() {
		this.stuOverSeasCloud = new NET_RES_HANGUP_OVER_SEAS_CLOUD();
	}
}
