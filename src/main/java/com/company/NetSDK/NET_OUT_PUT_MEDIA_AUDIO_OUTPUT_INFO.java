/*
 * Empty output type: no fields besides the serialization version constant.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 输入音频端口服务信息出参(CLIENT_PutMediaAudioOutputInfo)
public class NET_OUT_PUT_MEDIA_AUDIO_OUTPUT_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
}
