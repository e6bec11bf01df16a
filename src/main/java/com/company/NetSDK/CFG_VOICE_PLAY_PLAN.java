/*
 * Serializable record of whether voice calling is supported and how many call tasks it allows.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 电台语音呼叫配置
 */
public class CFG_VOICE_PLAY_PLAN implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean bSupport;
    ///< TRUE:支持，FALSE:不支持
    public int nVoiceTaskNum;
    ///< 电台语音呼叫任务支持的个数
}
