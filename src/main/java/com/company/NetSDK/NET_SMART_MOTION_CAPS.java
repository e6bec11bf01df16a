/*
 * Reports smart motion detection and tracking support, plus a type count and an 8-slot int array
 * of types.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_SMART_MOTION_CAPS implements Serializable {

	private static final long serialVersionUID = 1L;
	public boolean    bSupport;   // 是否支持智能移动侦测
	public boolean    bSupportSmartTrack;   // 是否支持智能跟踪
	public int          nSmartTypeNum;     // 当前配置的智能移动侦测的具体类型个数
	public int[]          emSmartMotionType   =new int[8];    // 当前配置的智能移动侦测的具体类型    EM_SMART_MOTION_TYPE
}
