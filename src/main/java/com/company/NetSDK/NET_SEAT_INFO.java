package com.company.NetSDK;

import java.io.Serializable;

/*
 *  座位信息
 */
public class NET_SEAT_INFO implements Serializable {

	private static final long serialVersionUID = 1L;
	public byte bySafeBelt; 		// 是否系安全带 0 未系 1 系 2 不确定 3 检测不到
	public byte bySunShade; 		// 遮阳板状态 0 放下 1 收起 2 不确定 3 检测不到
	public byte byDriverCalling; 	// 打电话 0 不确定 1 是 2 非
	public byte byDriverSmoking; 	// 抽烟 0 不确定 1 是 2 非
	/**
	 * Edges are percentages scaled by 10000, so 5000 means 50 percent of the cab area.
	 */
	public NET_RECT stuFaceRect; 	// 点相对应驾驶舱区域中百分比，扩大10000倍

	public NET_SEAT_INFO() {
		// Created eagerly so the face rectangle is never null.
		stuFaceRect = new NET_RECT();
	}
}
