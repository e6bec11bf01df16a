/*
 * Empty input for reading the PoE power supply enable state; it has no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 获取POE供电使能
public class NET_IN_GET_SWITCH_POE_PERPETUAL_POE_ENABLE implements Serializable {
    private static final long serialVersionUID = 1L;

}
