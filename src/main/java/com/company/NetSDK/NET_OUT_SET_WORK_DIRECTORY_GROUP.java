/*
 * Declares no fields besides its serialization version constant.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置国标录像的工作组目录信息出参(CLIENT_SetWorkDirectoryGroup)
public class NET_OUT_SET_WORK_DIRECTORY_GROUP implements Serializable{
	private static final long serialVersionUID = 1L;
}
