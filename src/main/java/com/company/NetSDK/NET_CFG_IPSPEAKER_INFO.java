/*
 * Sizes the IPSpeaker array at construction from the caller's channel count and records that size
 * in nMaxIpSpeakerNum; nRetIpSpeakerNum holds the count actually returned.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * IPSpeaker配置结构体（因为通道数未知，放在外层，数组大小要在外层指定，这里不做固定大小）
 */
public class NET_CFG_IPSPEAKER_INFO implements Serializable {
    /**
      * pstuIpSpeakerInfo 数组大小，根据实际的通道数设置
      */
    public int nMaxIpSpeakerNum;
    /**
     * pstuIpSpeakerInfo 实际的元素个数
     */
    public int nRetIpSpeakerNum;

    /**
     * IPSpeaker配置详细信息
     */
    public NET_IPSPEAKER_INFO[] pstuIpSpeakerInfo;

    /**
     * For example, maxNum 4 yields four non-null entries and maxNum 0 an empty array, while a
     * negative maxNum throws NegativeArraySizeException.
     */
    public NET_CFG_IPSPEAKER_INFO(int maxNum) {
        this.nMaxIpSpeakerNum = maxNum;
        pstuIpSpeakerInfo = new NET_IPSPEAKER_INFO[nMaxIpSpeakerNum];
        for (int i=0; i<maxNum; i++) {
            pstuIpSpeakerInfo[i] = new NET_IPSPEAKER_INFO();
        }
    }

    private static final long serialVersionUID = 1L;
}
