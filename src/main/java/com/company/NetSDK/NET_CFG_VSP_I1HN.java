/*
 * Holds the I1HN protocol configuration in a serializable object. It shares most fields with the
 * I1AH layout, but nTestMode sits next to the channel count, an image upload switch follows the
 * version buffer, and the common open-CPU type is used. The constructor fills the 1024-slot video
 * table.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * I1HN协议
 * 对应命令(CFG_CMD_VSP_I1HN)
 */
public class NET_CFG_VSP_I1HN implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public boolean 				 	bEnable;							      // 用于上传报警分析仪消息
	public boolean			        bIntellShootEnable;						  // 是否将板箱图片信息上传环监平台
	public boolean		            bIntellSnapEnable;						  // 是否将板箱报警信息上传环监平台
	public byte[]  				    szServerAddr  = new byte[32]; 			  // 服务器地址
	public byte[]				    szDeviceID = new byte[32];				  // 设备ID
	public byte[] 			       	szPhoneNumber = new byte[128];			  // 设备电话号码
	/**
	 * The array is fixed at 1024 entries whatever nVideoNum holds, and the constructor creates all
	 * of them.
	 */
	public NET_VSP_I1_VIDEO_INFO[]  stuVideo = new NET_VSP_I1_VIDEO_INFO[1024];     // 视频通道参数
	public int				        nVideoNum;								  // 视频通道数
	public int				        nTestMode;								  // 板箱测试模式是否打开
	public int				        nHeartBeatInterval;   	  		          // 心跳包间隔时间
	public int				        nStatusReportInterval;    		          // 报警状态上报间隔
	public int					    nReCount;								  // 重连次数
	public int				      	nIntellInterval;                          // 抓拍间隔
	public int				      	nImageTransInterval;                      // 图片发送间隔
	public int					    nStartUpgraderTime;				    	  // 开启升级功能剩余时间
	public byte[]				  	szOtaUpgradeUrlPrefix = new byte[64]; 	  // OTA 升级包URL前缀
	public byte[]					szSoftwareVersion = new byte[128];		  // 软件版本号
	public boolean                  bImageEnable;                             // 是否将图片信息上传环监平台
	public NET_OPEN_CPU_INFO 	    stuOpenCPU = new NET_OPEN_CPU_INFO(); 	  // openCPU相关

	/**
	 * Creating every element up front lets code index any of the 1024 slots and write into it
	 * directly.
	 */
	public NET_CFG_VSP_I1HN(){
		for (int i = 0; i < stuVideo.length; i++) {
			stuVideo[i] = new NET_VSP_I1_VIDEO_INFO();
		}
	}
}
