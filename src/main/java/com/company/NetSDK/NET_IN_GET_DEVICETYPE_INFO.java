/*
 * Empty input for reading the device type; it carries no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 该结构体用于获取设备类型
 */
public class NET_IN_GET_DEVICETYPE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
}
