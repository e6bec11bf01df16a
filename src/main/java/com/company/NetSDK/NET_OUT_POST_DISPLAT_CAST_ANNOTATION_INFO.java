/*
 * Holds a state integer, zero by default, and a fixed 2048-byte buffer that starts zero-filled.
 */
package com.company.NetSDK;

import java.io.Serializable;

// IOT向盒子请求实时标注信息出参(CLIENT_PostDisplatCastAnnotationInfo)
public class NET_OUT_POST_DISPLAT_CAST_ANNOTATION_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public int 	nState; /// 1 成功  0 失败
	public byte[]	szInfo = new byte[2048];
}
