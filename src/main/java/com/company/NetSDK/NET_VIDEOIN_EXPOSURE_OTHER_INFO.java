/*
 * Groups extra exposure settings: config type, recovery time, slow auto exposure, the iris range
 * used for display, and the slow-shutter speed level and switch.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_VIDEOIN_EXPOSURE_OTHER_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	  public int	emCfgType;    	//增益、光圈配置类型 	1 -- 拉条显示(旧IPC)，2-- 双光圈(新IPC) 
	public int		nRecoveryTime;	//恢复时间	0~10
	public  int		nSlowAutoExposure;//慢自动曝光	50~68
	public  int		nIrisMin;	
	public  int		nIrisMax;////自动光圈的最小、最大的增益或光圈，用于界面显示
	public  int		nSlowSpeed;//慢快门速度等级未设置时慢快门速度恒为0，否则代表速度等级；0~15代表慢快门速度大于小于4分频。16~23代表慢快门速度是等分频。
	public  boolean		bSlowShutter;// 0:开启慢快门5分频, 1:关闭慢快门5分频
}
