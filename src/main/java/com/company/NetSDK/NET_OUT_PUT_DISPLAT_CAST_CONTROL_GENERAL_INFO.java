/*
 * Holds a state integer and a 2048-byte buffer that is allocated zero-filled when the object is
 * created.
 */
package com.company.NetSDK;

import java.io.Serializable;

// IOT端向盒子请求应用程序控制事件出参(CLIENT_PutDisplatCastControlGeneralInfo)			
public class NET_OUT_PUT_DISPLAT_CAST_CONTROL_GENERAL_INFO  implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nState;/// 1 正确  0 错误
	public byte[] szInfo = new byte[2048];/// 请求控制结果
}
