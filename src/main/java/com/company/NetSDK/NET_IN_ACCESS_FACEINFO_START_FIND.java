/*
 * Serializable query start input holding one 32-byte user ID buffer that selects whose face data
 * is queried.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 查询门禁人脸信息的输入结构体
 */
public class NET_IN_ACCESS_FACEINFO_START_FIND implements Serializable{
	private static final long serialVersionUID = 1L;
	public byte[] szUserID = new byte[32];        // 为NULL，表示查询人员信息；为字符串时，表示查询指定人员的人脸信息
}
