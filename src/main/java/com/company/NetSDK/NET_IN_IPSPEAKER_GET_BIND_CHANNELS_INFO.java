/*
 * Requests audio binding information for broadcast speakers. Up to 128 IDs fit in nIpSpeakerIDs,
 * and nIpSpeakerIDNum gives how many of them are used.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 网络广播音柱获取音频绑定信息
 */
public class NET_IN_IPSPEAKER_GET_BIND_CHANNELS_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
    public int                     nIpSpeakerIDNum;                                 // 广播音柱id的数组长度
    public int[]                      nIpSpeakerIDs = new int[128];                  // 广播音柱id
}
