/*
 * Holds a port id and a work mode code; per the comments, the id is 0xff when getting the mode and
 * the port number when setting it.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 交换机端口工作模式信息
 *
 */
public class NET_SWITCH_POE_PORT_WORK_MODE_INFO implements Serializable {

    private static final long serialVersionUID = 1L;
    public int nPortID; // 端口号ID(但不是所有ID都有效,PoE端口有效或14口的前两口有效)
                        // 在获取时,表示获取端口工作模式信息命令(获取:0xff;设置:对应端口号ID)
    public int nMode; // 工作模式 0:表示short模式(连接瞬断恢复),1:表示long模式(连接不间断)

    public NET_SWITCH_POE_PORT_WORK_MODE_INFO() {

    }
}
