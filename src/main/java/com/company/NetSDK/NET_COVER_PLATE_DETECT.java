/*
 * Reports a cover plate's state as an int code and where it was found as a bounding box.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_COVER_PLATE_DETECT implements Serializable {
    private static final long serialVersionUID = 1L;
    public int emCoverPlateState;                           // 盖板状态,见枚举EM_COVER_PLATE_STATE
    public NET_RECT stuBoundingBox = new NET_RECT();     // 边界框
}
