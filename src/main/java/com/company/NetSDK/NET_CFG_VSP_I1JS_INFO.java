/*
 * Holds the I1JS protocol configuration in a serializable object. It covers upload switches, the
 * smart solution value, the device identity, a 16-slot video table and the reporting intervals. It
 * also holds an HTTP image upload address and the open-CPU enable, port and upgrade progress
 * interval.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * I1JS协议
 * 对应命令(CFG_CMD_VSP_I1JS_INFO)
 */
public class NET_CFG_VSP_I1JS_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public boolean 				 bEnable;							      // 用于上传报警分析仪消息
	public boolean			   	 bVideoEnable;							  // 是否将板箱图片信息上传多媒体服务器
	public boolean		         bImageEnable;						      // 是否上传图片到套管平台
	public byte[]  				 szServerAddr  = new byte[32]; 			  // 服务器地址
	public int			         nSmartSolution;    					  // 智能方案
	public byte[]				 szDeviceID = new byte[32];				  // 设备ID
	public byte[] 			     szPhoneNumber = new byte[128];			  // 设备电话号码
	/**
	 * This table has only 16 slots, unlike the 1024 used by the I12015, I1AH and I1HN classes. The
	 * constructor fills all of them.
	 */
	public NET_VSP_I1_VIDEO_INFO[]	stuVideo = new NET_VSP_I1_VIDEO_INFO[16]; // 视频通道参数
	public int				   	 nVideoNum;								  // 视频通道数
	public int				   	 nHeartBeatInterval;   	  		          // 心跳包间隔时间
	public int				     nStatusReportInterval;    		          // 报警状态上报间隔
	public int					 nReCount;								  // 重连次数
	public int				     nBaseInfoInterval;                           // 车辆基本信息上传间隔
	public int				     nImageTransInterval;                         // 车辆缩略图发送间隔
	/**
	 * At 512 bytes this is the largest text buffer in the class.
	 */
	public byte[]				 szHttpUrl = new byte[512];					  // 图片上传http地址
	public boolean               bOpenCPUEnable;                              // openCPU平台使能
	public int					 nUpgradeProgressInterval;					  // 远程升级进度上传间隔时间
	public int					 nOpenCPUPort;								  // openCPU端口号

	/**
	 * Gives each of the 16 video slots a new object.
	 */
	public NET_CFG_VSP_I1JS_INFO(){
		for (int i = 0; i < stuVideo.length; i++) {
			stuVideo[i] = new NET_VSP_I1_VIDEO_INFO();
		}
	}
}
