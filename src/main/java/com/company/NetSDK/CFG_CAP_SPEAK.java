/*
 * Holds talk and announcement capabilities: a siren flag, audio-format and play-path arrays with
 * their counts, and one voice play plan. There is no toString, so printing an instance gives the
 * class name and a hash.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @ClassName CFG_CAP_SPEAK
 * @Description 设备对讲喊话功能配置能力项
 */
public class CFG_CAP_SPEAK implements Serializable
{

    private static final long serialVersionUID = 1L;
    public boolean            bSupportSiren;             /// 是否支持警笛
    public int                nAudioCapNum;             /// 各种语音类型个数
    public CFG_CAP_AUDIO_FORMAT[] stuAudioCap   = new CFG_CAP_AUDIO_FORMAT[16]; /// 各种类型编码方式能力
    public int                nAudioPlayPathNum;        /// 播放通道个数
    public CFG_AUDIO_PLAY_PATH[] stuAudioPlayPath = new CFG_AUDIO_PLAY_PATH[8]; /// 播放通道信息,详见 CFG_AUDIO_PLAY_PATH
    public CFG_VOICE_PLAY_PLAN stuVoicePlayPlan = new CFG_VOICE_PLAY_PLAN(); /// 语音播放计划信息,详见 CFG_VOICE_PLAY_PLAN
    
    /**
     * Fills all 16 stuAudioCap and 8 stuAudioPlayPath slots with new objects so callers can write
     * into them directly.
     */
    public CFG_CAP_SPEAK() {
    	for(int i = 0; i < stuAudioCap.length; i++) {
    		stuAudioCap[i] = new CFG_CAP_AUDIO_FORMAT();
    	}
    	for(int i = 0; i < stuAudioPlayPath.length; i++) {
    		stuAudioPlayPath[i] = new CFG_AUDIO_PLAY_PATH();
    	}
    }

}
