/*
 * Holds up to 8 global master channel IDs and up to 24 local slave channel indexes, each array
 * beside an int count field.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_COMP_CHANNEL implements Serializable {
    private static final long serialVersionUID = 1L;

    public int nMasterChannelNum;
    public int[] nMasterChannel = new int[8];    // 主通道ID(全局)
    public int nSlaveChannelNum;
    public int[] nSlaveChannel = new int[24];    // 从通道ID(局部索引, == rule.nChannel)
}
