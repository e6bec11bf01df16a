/*
 * Holds a switch MAC, a returned port count and 256 preallocated port-congestion records;
 * nRetPortNum, not the array length, says how many records are valid.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 说明: 交换机端口拥堵回调接口信息
 *
 */
public class NET_CB_NMP_PORT_CONGESTION_INFO implements Serializable {
    /**
     * 交换机MAC
     */
    public byte[] szMAC = new byte[24];
    /**
     * stuPortCongestionInfo 返回真实有效的数组个数
     */
    public int nRetPortNum;
    /**
     * 端口拥堵信息
     */
    public NET_PORT_CONGESTION_INFO[] stuPortCongestionInfo = new NET_PORT_CONGESTION_INFO[256];


    /**
     * Fills all 256 slots, so code can write into stuPortCongestionInfo[i] without a null check.
     */
    public NET_CB_NMP_PORT_CONGESTION_INFO() {
        // 初始化数组元素
        for (int i = 0; i < stuPortCongestionInfo.length; i++) {
            stuPortCongestionInfo[i] = new NET_PORT_CONGESTION_INFO();
        }
    }

    private static final long serialVersionUID = 1L;
}
