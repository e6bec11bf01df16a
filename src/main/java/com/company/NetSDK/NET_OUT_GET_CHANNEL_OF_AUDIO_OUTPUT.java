/*
 * Serializable holder of one int audio output channel count, which stays zero until assigned.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_CHANNEL_OF_AUDIO_OUTPUT implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 通道数 */
	public 	int                                     nChannels;
	
	public NET_OUT_GET_CHANNEL_OF_AUDIO_OUTPUT(){
		
	}
}
