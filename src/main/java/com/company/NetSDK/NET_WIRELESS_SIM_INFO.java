package com.company.NetSDK;

import java.io.Serializable;

public class NET_WIRELESS_SIM_INFO implements Serializable{
	private static final long serialVersionUID = 1L;

	public byte szAPNName[] = new byte[32];          // APN名称
	public byte szUserName[] = new byte[64];         // 用户名
	public byte szPassword[] = new byte[64];         // 密码
	/**
	 * Authentication mode code as defined by EM_WIRELESS_AUTHMODE.
	 */
	public int nAuthMode;                            // 见 EM_WIRELESS_AUTHMODE 定义
	public byte szDailNumber[] = new byte[16];       // 拨号号码
	public boolean bRoamingEnable;                   // 是否允许漫游
	/**
	 * The PIN is limited to 16 bytes.
	 */
	public byte szPIN[] = new byte[16];              // 解锁PIN
	public int emAPN;                                // APN选项，用于区分自定义和其它 见 EM_APN 定义
}
