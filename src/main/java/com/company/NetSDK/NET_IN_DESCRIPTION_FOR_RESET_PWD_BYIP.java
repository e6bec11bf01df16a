/*
 * Serializable input for a password-reset description request by IP: device MAC, init status byte,
 * user name, and device and local addresses as fixed byte buffers.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 输入参数
 */
public class NET_IN_DESCRIPTION_FOR_RESET_PWD_BYIP implements Serializable{
	private static final long serialVersionUID = 1L;
	public byte[] szMac = new byte[40];         // mac地址，XX:XX:XX:XX:XX:XX格式
	public byte byInitStatus;                   // 设备初始化密码状态(1-已经初始化,0-没有初始化)
	public byte[] szUserName = new byte[128];   // 登录的用户名
	public byte[] szDeviceIP = new byte[256];   // 目的IP：设备真实地址(IP与域名为二选一,优先使用域名)
	public byte[] szLocalIP = new byte[256];    // 本地地址IP
}
