/*
 * Empty input for looking up the audio input channel number; holds no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取音频输入信号通道号
 */
public class NET_IN_GET_CHANNEL_OF_AUDIO_INPUT implements Serializable {
    private static final long serialVersionUID = 1L;
}
