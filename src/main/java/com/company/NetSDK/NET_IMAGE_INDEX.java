/*
 * Serializable wrapper around a single 256-byte buffer holding an image file path.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 图片文件索引
 */
public class NET_IMAGE_INDEX implements Serializable{
	private static final long serialVersionUID = 1L;
	public byte[] szShotFilePath = new byte[256];   //图片文件路径
}
