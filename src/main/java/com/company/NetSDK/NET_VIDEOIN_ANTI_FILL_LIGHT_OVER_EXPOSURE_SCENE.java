/*
 * Holds one target-mode code: 0 normal, 1 plate or 2 face.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_VIDEOIN_ANTI_FILL_LIGHT_OVER_EXPOSURE_SCENE implements Serializable{
	private static final long serialVersionUID = 1L;	
	public int emTargetMode;			// 对焦模式	0-普通 1-车牌 2-人脸
}
