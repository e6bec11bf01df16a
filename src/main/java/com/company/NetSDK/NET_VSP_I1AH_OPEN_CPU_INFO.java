/*
 * Settings for reporting boot-time CPU information: an enable switch, a port, and a test mode with
 * its own 32-byte address and port.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
* @apiNote 开机CPU信息
**/
public class NET_VSP_I1AH_OPEN_CPU_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public boolean bEnable;  //开机CPU信息上传开关【0:不使能；1:使能】
	public int  nPort;  //开机CPU信息对反控给我发的端口号
	public boolean bTestEnable;  //测试模式是否开启【0:不打开测试模式；1:打开测试模式】
	public byte szTestAddr[] = new byte[32];  //测试模式下接收开机CPU信息的地址
	public int  nTestPort;  //测试模式下接收开机CPU信息的端口号
}
