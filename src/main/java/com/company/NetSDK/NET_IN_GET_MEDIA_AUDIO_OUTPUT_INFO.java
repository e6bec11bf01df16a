/*
 * Selects which audio output channel to query, using the zero-based index in nIndex.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_GET_MEDIA_AUDIO_OUTPUT_INFO implements Serializable {
    private static final long serialVersionUID = 1L;

    public int nIndex;                              	// 音频输出通道，从0开始
}
