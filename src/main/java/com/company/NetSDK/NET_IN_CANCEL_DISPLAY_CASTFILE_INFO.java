/*
 * Serializable input naming, in a 256-byte buffer, the customer display file whose ongoing
 * operation is stopped.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 停止正在进行的客显操作的输入参数
 */
public class NET_IN_CANCEL_DISPLAY_CASTFILE_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public byte[] szFileName = new byte[256];        // 文件名称，为空时同时为空的情况需要设备保存并自动播放客显文件(不超过256字符或127个汉字)
}
