/*
 * Serializable subscription input pairing a face database download result callback with a
 * user-defined value; both start unset, null and 0.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 请求订阅接口扩展的输入参数
 */
public class NET_IN_ATTACH_FACEDB_DOWNLOAD_RESULT implements Serializable{
	private static final long serialVersionUID = 1L;
	public CB_fFaceDbDownLoadResult cbFaceDbDownLoadResult;   // 用来存储回调函数的结构体
	public long dwUser;                                       // 用户自定义数据
}
