/*
 * Pairs a bounding box, created in the constructor, with an int type code that starts at 0.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_AIRBORNE_DETECT implements Serializable {
    private static final long serialVersionUID = 1L;
    public NET_RECT stuBoundingBox; // 包围盒
    public int emAirborneType; // 大气粒子类型(雨,雪等). 0 - 未知/NET_AIRBORNE_TYPE

    public NET_AIRBORNE_DETECT() {
        stuBoundingBox = new NET_RECT();
    }
}
