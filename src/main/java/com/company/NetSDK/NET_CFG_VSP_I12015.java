/*
 * Holds the VspI1 2015 protocol configuration in a serializable object. It covers the server
 * address, the device identity, a video channel table, timing and reconnect values, upgrade
 * settings and a nested open-CPU block. The constructor fills the whole video table before the
 * object is used.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * VspI1协议2015版本
 * 对应命令(CFG_CMD_VSP_I1_2015)
 */
public class NET_CFG_VSP_I12015 implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public boolean 			 		bEnable;						          // 用于上传报警分析仪消息
	public byte[]  			        szServerAddr  = new byte[32]; 	          // 服务器地址
	public byte[]			        szDeviceID = new byte[32];		          // 设备ID
	public byte[]					szPhoneNumber = new byte[128];	          // 设备电话号码
	/**
	 * The array has 1024 slots whatever nVideoNum holds, and the constructor puts an object in
	 * every slot.
	 */
	public NET_VSP_I1_VIDEO_INFO[]  stuVideo = new NET_VSP_I1_VIDEO_INFO[1024]; // 视频通道参数
	public int			            nVideoNum;						          // 视频通道数
	public int			            nHeartBeatInterval;   	  		          // 心跳包间隔时间
	public int				        nStatusReportInterval;    		          // 报警状态上报间隔
	public int				        nReCount;							      // 重连次数
	public int				        nStartUpgraderTime;				          // 开启升级功能剩余时间
	public byte[]					szOtaUpgradeUrlPrefix = new byte[32];     // OTA 升级包URL前缀
	public byte[]					szSoftwareVersion = new byte[128];		  // 软件版本号
	public int				        nUpgradeDataSupplyNumOnceMax;		      // 单次获取最大数据包大小
	public int                      nTestMode;                           	 // 板箱测试模式是否打开
	public NET_OPEN_CPU_INFO 	    stuOpenCPU = new NET_OPEN_CPU_INFO(); 	// 	开放式架构相关 

	/**
	 * Creates an object in each of the 1024 video slots, so callers can write into any element
	 * straight away without checking for null.
	 */
	public NET_CFG_VSP_I12015(){
		for (int i = 0; i < stuVideo.length; i++) {
			stuVideo[i] = new NET_VSP_I1_VIDEO_INFO();
		}
	}
}
