/*
 * Int constants for four configuration modes (day, night, normal and adaptive), numbered 0 to 3,
 * with no instance state or methods.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_EM_CONFIG_TYPE implements Serializable {
    public static final int NET_EM_CONFIG_DAYTIME = 0;                   // 白天
    public static final int NET_EM_CONFIG_NIGHT = 1;                     // 夜晚
    public static final int NET_EM_CONFIG_NORMAL = 2;                    // 一般
    public static final int NET_EM_CONFIG_ADAPTER = 3;                   // 自适应
    private static final long serialVersionUID = 1L;
}
