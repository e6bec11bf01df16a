/*
 * Holds a state integer that defaults to zero and a fixed 2048-byte buffer allocated zero-filled
 * on construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

// IOT向SINK(盒子)请求注入事件出参(CLIENT_PostDisplatCastSimulateRemoteControlInfo)
public class NET_OUT_POST_DISPLAT_CAST_SIMULATEREMOTECONTROL_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public int      nState; /// 1 成功  0 那边参数设备错误
	public byte[]   szInfo = new byte[2048]; /// 返回操作成功或者失败的内容	
}
