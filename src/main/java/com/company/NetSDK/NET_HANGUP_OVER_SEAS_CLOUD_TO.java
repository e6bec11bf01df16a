/*
 * Serializable party description with only long number, short number and call resource type
 * buffers, without the device class and SN kept in the _FROM block.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 被动方订阅该回调，SDK下发主动方的挂断信息
 */
public class NET_HANGUP_OVER_SEAS_CLOUD_TO implements Serializable{
	private static final long serialVersionUID = 1L;
	public byte[] szLongNumber = new byte[ 32 ];                                // 通话号码[一机多号方式使用长号] 
	public byte[] szShortNumber = new byte[ 32 ];                               // 呼叫短号
	public byte[] szCallResourcesType = new byte[ 16 ];                         // H323(IPC),ANDROID,SIP(第三方终端)
}
