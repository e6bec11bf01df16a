/*
 * Reports whether scene correction is supported, along with a mode count and a fixed 32-slot int
 * array of modes.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 场景矫正能力
 */
public class NET_SCENE_CORRECTION_CAPS implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean bSupport; // 是否支持
	public int nModesCount; // 模式个数
	public int[] emModes=new int[32]; // 具体模式

	public NET_SCENE_CORRECTION_CAPS() {

	}
}
