/*
 * Holds remote audio input volumes as a count field and a 4096-element int array allocated up
 * front for the values.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 远程音频输入音量(CFG_CMD_REMOTEAUDIO_INPUTVOLUME)
 */
public class NET_CFG_REMOTE_AUDIO_INPUT_VOLUME_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public	int				nAudioInputVolumeNum;						// 音频输入音量个数
	public	int[]			nAudioInputVolume = new int[4096];			// 音频输入音量
}
