/*
 * Empty input for reading the device PoE power; it carries no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 获取设备POE功率
public class NET_IN_GET_SWITCH_POE_POWER_CFG implements Serializable {
    private static final long serialVersionUID = 1L;

}
