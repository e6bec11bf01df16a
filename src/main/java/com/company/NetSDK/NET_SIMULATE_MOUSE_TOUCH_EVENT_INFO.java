/*
 * Describes one simulated touch event: an action code, a time in milliseconds, pointer id and
 * index, and logical coordinates with the size of their coordinate system.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_SIMULATE_MOUSE_TOUCH_EVENT_INFO implements Serializable {
	private static final long serialVersionUID = 1L;

	public int nTouchAction; // 动作：0：触摸按下，1：触摸移动，2：触摸释放
	public long nTimeMills; // 时间(MSEC)
	public int nSource; // 来源
	public int nPointerId; // 落点ID，每个单点对应一个唯一ID，在操作期间不能变
	public int nPointerIndex; // 落点序号，从0顺序编号（对应ID可一样可不一样），按数量依次增加
	/**
	 * These coordinates are Java shorts, so each value must fit in -32768 to 32767.
	 */
	public short nTouchX; // 逻辑X坐标
	public short nTouchY; // 逻辑Y坐标
	public short nCoordinateWidth; // 是坐标系宽度，一般客户端屏幕宽度
	public short nCoordinateHeight; // 是坐标系高度，一般客户端屏幕高度
	public byte[] szExtra = new byte[256]; // 预留
}
