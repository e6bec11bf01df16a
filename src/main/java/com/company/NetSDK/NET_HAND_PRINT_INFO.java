/*
 * Serializable record for one palm capture: a type flag, visible-light and infrared image buffers
 * each paired with a length field, and URL and feature-value byte buffers, all allocated at fixed
 * sizes when the object is created.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 表示手掌信息
 */
public class NET_HAND_PRINT_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nType ;                                                     // 0-可见光图像，1-红外图像
	public int nHandPhotoDataLen ;                                         // 可见光图像内存大小（单位：Byte）
	/**
	 * 300*1024*4/3 is evaluated in int arithmetic to 409600, so this buffer is that size whatever
	 * the image length.
	 */
	public byte[] szHandPhotoData = new byte[300*1024*4/3];                // 生物特征图像数据
	public byte[] szPhotoUrl = new byte[256] ;                             // 生物特征图像的url地址
	public byte[] szEigenValue = new byte[4 * 1024];                       // 手掌特征值
	public int nInfraredHandPhotoDataLen;                                  // 红外图像内存大小（单位：Byte）
	public byte[] szInfraredHandPhotoData = new byte[300*1024*4/3];        // 手掌图像红外数据
	public byte[] szInfraredEigenValue = new byte[4 * 1024];               // 红外手掌特征值
	public byte[] szInfraredPhotoUrl = new byte[256] ;                     // 手掌图像红外数据地址
	
}
