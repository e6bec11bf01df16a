/*
 * Holds one TTS debug request: the text to speak, in a fixed 4096-byte buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * TTS配置信息 对应(CFG_CMD_TTS_DEBUG)
 */
public class NET_CFG_TTS_DEBUG_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public byte[] szText = new byte[4096];				//  写入要转成语音的文字
}
