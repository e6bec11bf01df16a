/*
 * Serializable correction scene command: a zero-based channel, int codes for correction type, mode
 * and direction, and a step size.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 插入校正场景命令
 */
public class NET_IN_CORRECT_SCENE implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nChannel;            // 通道号 从0开始
	public int emType;              // 校正类型
	public int emMode;              // 校正状态
	public int emDirection;         // 校正方向
	public int nStep;               // 步长 
}
