/*
 * Describes one aggregation group with an ID, an int mode code and a port list whose valid length
 * is kept separately.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_AGGREGATION_GROUP implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nID; // 聚合组 ID
    public int nMode; // 聚合模式,1: 链接聚合/2: 负载均衡/3: 冗余/4: 端口聚合
    public NET_PORT_AGGREGATION_INFO stuPortList[]; // 链路中端口列表
    public int nPortListNum; // 端口列表中有效元素个数

    public NET_AGGREGATION_GROUP() {
        // The port list is fixed at eight preallocated entries, so nPortListNum can usefully run
        // from 0 to 8.
        stuPortList = new NET_PORT_AGGREGATION_INFO[8];
        for (int i = 0; i < stuPortList.length; i++) {
            stuPortList[i] = new NET_PORT_AGGREGATION_INFO();
        }
    }
}
