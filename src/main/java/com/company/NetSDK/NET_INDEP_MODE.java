/*
 * Serializable decode channel unit: a channel number and a 32-byte buffer naming its work mode.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 解码通道单元
 */
public class NET_INDEP_MODE implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nChannel;              // 解码通道号，-1表示所有通道
	public byte[] szType = new byte[32];  // 工作模式，具体取值如下：SPLIT_DECODE表示解码分割模式,SPLIT_TV表示Tv输出分割模式
}
