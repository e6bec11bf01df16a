/*
 * Holds four int light-state codes, one each for the straight, left-turn, right-turn and U-turn
 * signals.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_TRAFFIC_LIGHT_STATE implements Serializable{

	private static final long serialVersionUID = 1L;
	public int emStraightLightInfo;                      // 直行灯状态信息
	public int emTurnLeftLightInfo;                      // 左转灯状态信息
	public int emTurnRightLightInfo;                     // 右转灯状态信息
	public int emUTurnLightInfo;                         // 掉头灯状态信息
}
