/*
 * Holds a topology neighbor query: a local port ID and a protocol code from 0 (LLDP) to 4 (SONMP).
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 拓扑邻居查询条件
 */
public class NET_GET_NMPNEIGHBOR_CONDITION implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 端口 ID
     */
    public int nLocalPortId;
    /**
     * 协议类型 0,LLDP;1,CDP;2,FDP;3,EDP;4,SONMP
     */
    public int nProtocolType;
}
