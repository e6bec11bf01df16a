/*
 * Empty request for a device's aggregation group information; it carries no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/***
 * 根据设备Id或设备序列号获取该设备的聚合组信息
 */
public class NET_IN_GET_AGGREGATION_GROUP_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
}
