/*
 * Reports a door's open or closed state as an int code with the bounding box where it was found.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DOOR_DETECT implements Serializable {
    private static final long serialVersionUID = 1L;

    public int emDoorState;                      // 开关状态, 对应 EM_DETECT_DOOR_STATE
    public NET_RECT stuBoundingBox = new NET_RECT();        // 边界框

}
