package com.company.NetSDK;

import java.io.Serializable;

/**
 * 全局STP设置
 */

public class NET_GLOBAL_STP_CFG_INFO implements Serializable {

    /**
     * Ranges: forwarding delay 2 to 30 seconds, hello 1 to 10 seconds default 2, flush limit 1 to
     * 255 default 6, max hops 1 to 6; nMaxAgeTime is in 1/256 second units.
     */
    private static final long serialVersionUID = 1L;

    /**
     * stp启动模式[0,stp;1,rstp;2,mstp]
     */
    public int nStpMode;
    /**
     * 转发延迟: 数据包转发时间,单位s 范围: 2~30 秒
     */
    public int nForwardingDelayTime;
    /**
     * 自变化周期: 配置BPDU报文发送间隔,默认为2秒,范围: 1~10 秒
     */
    public int nHelloTime;
    /**
     * 拓扑变化限制数
     * 范围: 1~255 默认 6
     */
    public int nTcFlushLimit;
    /**
     * 拓扑变化保护间隔
     * 范围: 1~255 (秒)
     */
    public int nTcProtectionEnable;
    /**
     * 数据包的最大跳数,这里是backbonefast的超时时间,当主干槽失效子槽没有收到 次数超过最大跳数将失效子 SPWAN
     * 范围:1~6
     */
    public int nMaxHops;
    /**
     * 生成树全局的使能状态，0：生成树未用户没有配置，1：生成树使能激活，2：生成树未激活
     */
    public int nGlobalEnableState;

    /**
     * 启用BPDUFilter
     */
    public int nBpduFilterEnable;
    /**
     * 启用BPDUGUARD
     */
    public int nBpduGuardEnable;
    /**
     * 数据包的生存周期,1/256/秒
     */
    public int nMaxAgeTime;
}
