/*
 * Holds one 28181 server entry in a serializable object. It covers the SIP connection mode, the
 * server and device codes, credentials, ports, registration expiry, encryption and protocol
 * version, a camera table, and the platform and packing types. NET_CFG_VSP_SGCC_SERVER_INFO keeps
 * instances in an array and builds each one through this class's constructor. That constructor
 * fills the 1024-slot camera table, so every entry carries 1024 camera objects.
 */
package com.company.NetSDK;

import java.io.Serializable;

///////////////28181信息,用于NET_CFG_VSP_SGCC_SERVER_INFO//////////////
/**
 * 28181信息 对应命令(CFG_CMD_VSP_SGCC_SERVER_INFO)
 */
public class NET_CFG_VSP_SGCC_SERVER implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The field note gives 0 for UDP and 1 for TCP. Nothing in this class checks the value.
	 */
	public int 							        nSipConnectMode; 						// 用于SIP信令通讯 0:udp模式 1:tcp模式 
	public byte[]                               szSipServerIP = new byte[128];          // sip服务器的IP:port
	/**
	 * The server code and the device code each use an 18-byte buffer.
	 */
	public byte[]                               szServerID = new byte[18];              // 服务器国标编码
	public byte[]                               szDeviceID = new byte[18];              // 外设设备国标编码
	public byte[]                               szDeviceName = new byte[128];           // 设备名称
	public byte[]                               szUserName = new byte[128];             // 外设设备用户名
	public byte[]                               szPassword = new byte[128];             // 外设设备密码
	public boolean                              bEnable;                                // 是否开启
	public int                                  nSipServerPort;                         // sip服务器的端口
	/**
	 * A 16-byte buffer holds the network interface name as raw bytes.
	 */
	public byte[]                               szNICName = new byte[16];               // 分别为 "eth0", "eth1" 或 "eth2"
	public int                                  nExpires;                               // sip注册过期时间
	public int                                  nSipLocalPort;                          // 本地sip服务器端口
	public int                                  nEncryptType;                           // 加密方式
	/**
	 * Note the order: 0 selects the newer 2016 version and 1 the older 2011 one.
	 */
	public int                                  nProtocolVer;                           // 用于SIP协议版本 0:2016版本 1:2011版本
	public int                                  nCameraInfoNum;                         // 实际摄像头数量
	/**
	 * The array has 1024 entries whatever nCameraInfoNum holds, and the constructor fills every
	 * slot.
	 */
	public NET_SGCC_CAMERA_INFO[]               stuCameraInfo = new NET_SGCC_CAMERA_INFO[1024]; // 拿来存储camera的id 和 name 供给TPDU用
	public int                                  nPlatformType;                          // 外设平台类型 
	public boolean                              bLearnPortEnable;                       // 是否通过sip学习服务器端口
    public int                                  nPackType;                              // 文字显示信息
    public int                                  nAudioTalkBackPackType;                 // TPDU语音下放信息类型
    public byte[]							    szVideoCode = new byte[128];			// 视频编码

	/**
	 * Creates each of the 1024 camera entries, so callers can write into any slot without checking
	 * for null.
	 */
	public NET_CFG_VSP_SGCC_SERVER(){
		for (int i = 0; i < stuCameraInfo.length; i++) {
    		stuCameraInfo[i] = new NET_SGCC_CAMERA_INFO();
		}
	}
}
