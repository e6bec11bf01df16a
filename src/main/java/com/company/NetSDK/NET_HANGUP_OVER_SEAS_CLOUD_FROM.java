/*
 * Serializable set of fixed-size byte buffers describing one call party: device class, serial
 * number, long and short call numbers, and call resource type.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 主动方订阅该回调，SDK下发被动方的挂断信息
 */
public class NET_HANGUP_OVER_SEAS_CLOUD_FROM implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Text is held as raw bytes in fixed 16- or 32-byte arrays rather than Strings.
	 */
	public byte[] szDeviceClass = new byte[ 16 ];                               // 设备的类型
	public byte[] szSN = new byte[ 32 ];                                        // 设备SN
	public byte[] szLongNumber = new byte[ 32 ];                                // 通话号码[一机多号方式使用长号] 
    public byte[] szShortNumber = new byte[ 32 ];                               // 呼叫短号
    public byte[] szCallResourcesType = new byte[ 16 ];                         // H323(IPC),ANDROID,SIP(第三方终端)
}
