/*
 * Records one touch event: its position within a coordinate space of given width and height, a
 * timestamp in milliseconds since device start, the action type, pointer ids, source and extra
 * bytes.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
* @apiNote 触控事件信息
**/
public class NET_TOUCH_CONTROL_EVENTS_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public short nCoordinateWidth;  //触控X方向坐标宽度
	public short nCoordinateHeight;  //触控Y方向坐标宽度
	public short nTouchX;  //触控时X坐标
	public short nTouchY;  //触控时Y坐标
	public long  nTimeMills;  //触摸事件发生时间（自设备启动到触控时经过的毫秒时间）
	public int  nTouchAction;  //触摸事件类型，详见EM_TOUCH_CTR_ACTION_TYPE
	public int  nPointerId;  //事件主ID(触摸时手指的ID)
	public int  nSource;  //事件入口
	public int nPointerIndex;                            // 当前设备的id
	public byte szExtra[] = new byte[256];  //触摸事件额外信息内容
}
