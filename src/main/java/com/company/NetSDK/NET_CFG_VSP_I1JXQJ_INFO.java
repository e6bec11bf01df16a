/*
 * Holds the I1JXQJ protocol configuration in a serializable object. It covers the server address,
 * the device identity, a 16-slot video table, heartbeat and reporting intervals, and upgrade
 * settings. It also holds the open-CPU port, the protocol version and a live stream value.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * I1JXQJ协议
 * 对应命令(CFG_CMD_VSP_I1JXQJ_INFO)
 */
public class NET_CFG_VSP_I1JXQJ_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public boolean 				  bEnable;							// 用于上传报警分析仪消息
	public byte[]  				  szServerAddr  = new byte[32]; 	// 服务器地址
	public byte[]  				  szDeviceID = new byte[32];		//设备ID
	public byte[]  			      szPhoneNumber = new byte[128];	// 设备电话号码
	/**
	 * This table has sixteen entries, each created in the constructor.
	 */
	public	NET_VSP_I1_VIDEO_INFO[]  stuVideo = new NET_VSP_I1_VIDEO_INFO[16];	// 视频通道参数
	public int			          nVideoNum;						// 视频通道数
	public int			          nHeartBeatInterval;   	  		// 心跳包间隔时间
	public int				      nStatusReportInterval;    		// 报警状态上报间隔
	public int				      nReCount;							// 重连次数
	
	public int				      nStartUpgraderTime;				   // 开启升级功能剩余时间
	/**
	 * The OTA prefix buffer here is 32 bytes, as in the 2015 layout, not the 64 bytes used by I1AH
	 * and I1HN.
	 */
	public byte[]				  szOtaUpgradeUrlPrefix = new byte[32];// OTA 升级包URL前缀
	public byte[]				  szSoftwareVersion = new byte[128];   // 软件版本号
	public int                    nOpenCPUPort;                        // openCPU端口号
	public int				      nProtocolVersion;                    // 协议版本
	public int					  nLiveStream;                         // 实时流服务器

	/**
	 * Allocates all 16 video slots, so none is null after construction.
	 */
	public NET_CFG_VSP_I1JXQJ_INFO(){
		for (int i = 0; i < stuVideo.length; i++) {
			stuVideo[i] = new NET_VSP_I1_VIDEO_INFO();
		}
	}
}
