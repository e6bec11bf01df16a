/*
 * Holds the basic VspI1 settings in a serializable object. These are the upload switch, the server
 * address, device ID and phone number in fixed byte buffers, and the heartbeat, status report and
 * reconnect values. Unlike the protocol-specific variants, it has no video channel table and no
 * constructor.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * VspI1配置信息(对应命令 CFG_CMD_VSP_I1)
 */
public class NET_CFG_VSP_I1_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public boolean 				bEnable;							      // 用于上传报警分析仪消息
	public byte[]  			    szServerAddr  = new byte[32]; 	          // 服务器地址
	public byte[]			    szDeviceID = new byte[32];		          // 设备ID
	public byte[]				szPhoneNumber = new byte[128];	          // 设备电话号码
	public int				    nHeartBeatInterval;   	  		          // 心跳包间隔时间
	public int				    nStatusReportInterval;    		          // 报警状态上报间隔
	public int				    nReCount;								  // 重连次数	
}
