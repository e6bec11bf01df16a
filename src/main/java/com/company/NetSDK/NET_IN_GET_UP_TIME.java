/*
 * Empty input for reading the device start-up time; it declares no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取设备启动时间
 */

public class NET_IN_GET_UP_TIME implements Serializable {
    private static final long serialVersionUID = 1L;
}
