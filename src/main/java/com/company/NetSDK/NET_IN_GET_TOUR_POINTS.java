/*
 * Requests the points of track nIndex on channel nChannel. The reserved field must be set to 0.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_GET_TOUR_POINTS implements Serializable {
    private static final long serialVersionUID = 1L;

    public int            nChannel;                    // 通道号
    public int            nIndex;                      // 轨迹索引
    public int            reserved;                    // 保留位,请赋值为0
}
