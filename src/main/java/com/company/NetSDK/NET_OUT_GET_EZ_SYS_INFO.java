package com.company.NetSDK;

import java.io.Serializable;

/**
 * EZ system output; nInit is an int, nonzero for initialized, not a boolean.
 */
public class NET_OUT_GET_EZ_SYS_INFO implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 是否已经初始化 TRUE:已经初始化 FALSE:未初始化 */
	public 	int                                     nInit;
	
	/** 设备别名，包括’0’～’9’，’a’～’z’，’A’～’Z’，’_’最长为 63 个字节。类的别名以冒号分隔，最多1级,之
								间无间隔符 */
	public 	byte[]					                szDN = new byte[64];							
	
	/** 设备类别 ０:监视设备，如NVD、硬盘录像机、单路监视设备
								１:保留 */
	public 	byte[]					                szDClass = new byte[16];						
	
	/** 设备子类, 当 DClass 为监视设备，有以下 3 种 ０:普
								通设备，１:保留 */
	public 	byte[]					                szDSubClass = new byte[16];					
	
	/** 设备类型，当 DClass 为监视设备，有以下 8 种子范围 ０:Simplified:
								简**（默认） １:Multiplied: 倍**
								２:Private: 私**．
								预留 ３~１００给未来定制，
								预留 1001~9999给ＪＳwork used
								预留 10000~199999给 ONVIF */
	public 	byte[]					                szDType = new byte[64];						
	
	/** 设备制造商名称 */
	public 	byte[]					                szDName = new byte[64];						
	
	/** 位字符串，对位（低位从左至右）含义如下： 0：代表
								成员需要投票 1：代表成员不需要投票（预留） 2：代表成员为投票代表成员 */
	public 	byte[]					                szAbroadInfo = new byte[16];					
	
	/** 网络配置信息 */
	public 	NET_EZ_NET_INFO                         stuNetInfo = new NET_EZ_NET_INFO(); 							
	
	/** 业务信息 */
	public  NET_EZ_SVC_INFO                         stuSvcInfo = new NET_EZ_SVC_INFO();							
	
	/** 本地通道号，从 1 开始 */
	public 	int                                     nLocalNo;
	
	/**
	 * Nested structures and buffers are made at field init; the ints stay zero until filled.
	 */
	public NET_OUT_GET_EZ_SYS_INFO(){
		
	}
}
