/*
 * Global network-management settings: four boolean detection toggles, plus nested port-congestion
 * and flow-lower-limit settings that are allocated at construction and so start non-null.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 网络管理全局配置
 */

public class NET_CFG_NMP_GLOBAL_INFO  implements Serializable{

    /**
     * 是否开启自动成环检测
     */
    public boolean bLoopDetect;
    /**
     * 是否开启闪断检测
     */
    public boolean bSwitchOffline;
    /**
     * 是否开启终端下线检测
     */
    public boolean bTerminalOffline;
    /**
     * 是否开启IP冲突检测
     */
    public boolean bIPConflict;
    /**
     * 端口拥堵检测
     */
    public NET_PORT_CONGEST_INFO stuPortCongestInfo = new NET_PORT_CONGEST_INFO();
    /**
     * 流量下限检测
     */
    public NET_FLOW_LOWER_INFO stuFlowLowerInfo = new NET_FLOW_LOWER_INFO();

    /**
     * Fixed at 1L; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
}
