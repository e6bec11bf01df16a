/*
 * Pairs a detected object with its lateral distance to the lane line in meters; the object is
 * allocated at construction, so it starts non-null.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 盲点（盲区）检测对象信息
 */
public class NET_BLIND_SPOT_DETECTION_OBJECT_INFO  implements Serializable{
    /**
     * 检测物体
     */
    public SDK_MSG_OBJECT stuObject = new SDK_MSG_OBJECT();
    /**
     * 与车道线横向距离，单位meter
     */
    public float fLateralDistance;
    private static final long serialVersionUID = 1L;
}
