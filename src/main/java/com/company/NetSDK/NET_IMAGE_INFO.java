/*
 * Serializable image descriptor of four ints: offset, length, width and height, all zero on a
 * fresh instance.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 图片信息
 */
public class NET_IMAGE_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nOffSet;        // 图片偏移量  
	public int nLength;        // 图片长度
	public int nWidth;         // 宽
	public int nHeight;        // 高
}
