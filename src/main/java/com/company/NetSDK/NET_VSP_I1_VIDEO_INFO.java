/*
 * Holds a 32-byte video format string and a recording length ranging from 0 to 120.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
* @apiNote I1录像参数
**/
public class NET_VSP_I1_VIDEO_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public byte szVideoFormat[] = new byte[32];  //视频录像格式
	public int  nVideoTime;  //视频录像时长，范围0-120，默认2分钟，生效

}
