/*
 * Holds a state integer and a 2048-byte buffer, zero-filled when the object is constructed.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 注入触摸事件出参(CLIENT_SimulateMouseTouchInfo)
public class NET_OUT_SIMULATE_MOUSE_TOUCH_INFO  implements Serializable{
	private static final long serialVersionUID = 1L;
	public int      nState; /// 1 成功  0 那边参数设备错误
	public byte[]   szInfo = new byte[2048]; /// 返回操作成功或者失败的内容			
}
