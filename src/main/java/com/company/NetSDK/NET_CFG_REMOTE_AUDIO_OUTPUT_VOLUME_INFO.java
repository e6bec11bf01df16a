/*
 * Holds remote audio output volumes as a count field and a 4096-element int array allocated up
 * front for the values.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 远程音频输出音量(CFG_CMD_REMOTEAUDIO_OUTPUTVOLUME)
 */
public class NET_CFG_REMOTE_AUDIO_OUTPUT_VOLUME_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public	int				nAudioOutputVolumeNum;							// 音频输出音量个数
	public	int[]			nAudioOutputVolume = new int[4096];				// 音频输出音量
}
