/*
 * Describes one video output: channel number, a link flag and clock frequency in hertz.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_VIDEO_OUTPUT_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public int  nChannel;               // 通道号
	public boolean bLink;
	public int  nClockFrequency;        // 时钟频率: Hz
}
