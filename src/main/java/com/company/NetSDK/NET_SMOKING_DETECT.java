/*
 * Carries only a bounding box, which field initialization creates non-null.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 抽烟事件信息
 *
 */
public class NET_SMOKING_DETECT implements Serializable {
	private static final long serialVersionUID = 1L;

	public NET_RECT stuBoundingBox = new NET_RECT(); // 目标框
	
	public NET_SMOKING_DETECT() {

	}
}
