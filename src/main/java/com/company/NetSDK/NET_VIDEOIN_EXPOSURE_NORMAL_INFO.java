package com.company.NetSDK;

import java.io.Serializable;

public class NET_VIDEOIN_EXPOSURE_NORMAL_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public  int		nCompensation;	//暗区提亮	0~6
    public 	int	nAntiFlicker;		//抗闪烁		0~4
	public int		emExposureMode; //曝光模式
	/**
	 * Exposure time in seconds; the valid range depends on the device capability set.
	 */
	public double	dbExposureValue1;				// 手动曝光-曝光时间 单位：秒，设备支持范围根据对应的能力集获取
	public double	dbExposureValue2;				// 慢快门限制-曝光时间 单位：秒，
	public  int		nExposureIris;	// 光圈 1~95
    public  int		nGain;	//增益	0~100
	public  int		emCfgType;    	//增益、光圈配置类型 	1 -- 拉条显示(旧IPC), 2-- 双光圈(新IPC)  3:右击半球拉条显示(旧IPC)
	                                                        //  4-- 右击相机显示   5-- 右击半球双光圈（新IPC）
	public int           emDoubleExposure; // 双曝光能力, 0:不支持双曝光   1: 支持双曝光, 并且所有帧率双曝光
	/**
	 * Gain bounds are paired with nGain, whose range is 0 to 100.
	 */
	public  int		nGainMin;	//增益最小值
	public  int		nGainMax;	//增益最大值	
	/**
	 * When false, nExposureIris supplies the iris value, range 1 to 95.
	 */
	public  boolean		bIrisAuto;	// 光圈是否自动。如果不是自动，则用nExposureIris作为光圈值。	
}
