/*
 * Holds an interface type code, plus an offset and a byte length that locate a span of binary
 * data.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 二进制数据信息
 */
public class NET_BINARY_DATA_INFO implements Serializable {

    /**
     * 接口类型
     */
	public int nType ; //0-跳转LMS，1-按钮按下，2-按钮弹起
	
	/**
	 * 数据偏移
	 */
	public int nOffset ;
	/**
	 * 数据长度(Byte)
	 */
	public int nLength;

	private static final long serialVersionUID = 1L;
}
