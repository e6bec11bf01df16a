/*
 * Reports a dial's state as an int code together with the bounding box where it was found.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DIAL_DETECT implements Serializable {
    private static final long serialVersionUID = 1L;

    public int emDialState;                      // 表盘状态, 对应 EM_DETECT_DAIL_STATE
    public NET_RECT stuBoundingBox = new NET_RECT();        // 边界框

}
