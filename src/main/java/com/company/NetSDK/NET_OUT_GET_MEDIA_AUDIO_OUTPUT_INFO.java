/*
 * Serializable holder of one int volume, documented as 0 to 100; nothing here enforces that range.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_MEDIA_AUDIO_OUTPUT_INFO implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 音量值，取值范围[0,100] */
	public 	int                                     nVolume;
	
	public NET_OUT_GET_MEDIA_AUDIO_OUTPUT_INFO(){
		
	}
}
