/*
 * Carries a show/hide flag and a 1024-byte text buffer for a custom channel title.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
* @apiNote 视频自定义通道名称信息
**/
public class NET_TITLE_OSD_INFO implements Serializable{

    private static final long serialVersionUID = 1L;
	public boolean nEnable;                                // 0:不显示，1:显示
	public byte szText[] = new byte[1024];
}
