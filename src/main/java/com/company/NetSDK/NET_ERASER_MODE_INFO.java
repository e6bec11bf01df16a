/*
 * Two int settings for a screen-drawing eraser, mask width and eraser width, both marked as
 * reserved.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 绘制屏幕橡皮属性
 */

public class NET_ERASER_MODE_INFO implements Serializable
{
	public int nCoordinateW;		// 掩码宽度(保留参数)
	public int nEraserWidth;		// 橡皮宽度(保留参数)
	private static final long serialVersionUID = 1L;
}
