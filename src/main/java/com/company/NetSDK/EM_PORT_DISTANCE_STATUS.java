/*
 * Int codes for a port distance state; 2 marks a port that lacks support and is kept apart from
 * -1, which means unknown.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_PORT_DISTANCE_STATUS implements Serializable {
    private static final long serialVersionUID = 1L;
    //未知
    public static final int EM_PORT_DISTANCE_STATUS_UNKNOWN = -1;
    //关闭
    public static final int EM_PORT_DISTANCE_STATUS_OFF = 0;
    //打开
    public static final int EM_PORT_DISTANCE_STATUS_ON = 1;
    //不支持
    public static final int EM_PORT_DISTANCE_STATUS_UNSUPPORT = 2;
}
