/*
 * Pairs a channel count with a fixed array of 128 logical channel numbers, where the count says
 * how many are bound.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_BIND_CHANNELS_INFO  implements Serializable{

    /**
     * 绑定通道数
     */
    public int nBindChannelNum;
    /**
     * 绑定的逻辑通道号
     */
    public int[] nBindChannels = new int[128];

    private static final long serialVersionUID = 1L;
}
