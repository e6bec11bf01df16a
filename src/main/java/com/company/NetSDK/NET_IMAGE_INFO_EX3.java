package com.company.NetSDK;

import java.io.Serializable;

/**
 * 图片信息
 */
public class NET_IMAGE_INFO_EX3 implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nOffset;                            // 图片偏移量  
	public int nLength;                            // 图片长度
	public int nWidth;                             // 宽
	public int nHeight;                            // 高
	public byte[] szPath = new byte[256];          // 图片路径
	/**
	 * Any value other than 0 or 1 falls back to the old encryption scheme.
	 */
	public int nEncryptFlag;                       // 加密标识,0表示不加密,1表示高级加密,不支持或不填为旧加密
	public byte[] szEncryptKey = new byte[128];    // 加密秘钥
	public byte[] szEncryptLKey = new byte[256];   // 加密算法,如AES-128-ECB
	/**
	 * Numeric code: 0 unknown, 1 image, 2 video, 3 audio.
	 */
	public int emType;                             // 文件类型,  0 未知,  1 图片, 2 视频, 3 音频
	public byte[] szUploadFilePath = new byte[260];// 文件上传路径
}
