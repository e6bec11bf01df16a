/*
 * Sets audio channel bindings for broadcast speakers. It holds up to 128 binding entries with
 * their count, and up to 128 speaker IDs with theirs.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 网络广播音柱配置音频绑定信息
 */
public class NET_IN_IPSPEAKER_SET_BIND_CHANNELS_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
    /**
     * Runs after the field initializers, so stuInfo already holds 128 null slots here. The loop
     * replaces each slot with a new entry, so callers can set its fields directly.
     */
    public NET_IN_IPSPEAKER_SET_BIND_CHANNELS_INFO() {
        for (int i = 0; i < stuInfo.length; i++) {
            stuInfo[i] = new NET_BIND_CHANNELS_INFO();
        }
    }
    
    public NET_BIND_CHANNELS_INFO[] stuInfo  =  new NET_BIND_CHANNELS_INFO[128]; //绑定音频通道信息
    public int                    nInfoNum;                                      //ParamInfo的数组长度
    public int                    nIpSpeakerIDNum;                               //广播音柱id的数组长度
    public int[]                     nIpSpeakerIDs = new int[128];                  // 广播音柱id

}
