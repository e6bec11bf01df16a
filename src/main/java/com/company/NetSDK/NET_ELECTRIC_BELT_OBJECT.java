/*
 * Describes one detected safety belt: its ID, belt type code, bounding box and image info, with
 * both nested records created when the object is built.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ELECTRIC_BELT_OBJECT implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nObjectID;                            // 安全带的编号
    public int emBeltType;                        // 安全带类型状态, 见枚举EM_ELECTRIC_BELT_TYPE
    public SDK_RECT stuBoundingBox = new SDK_RECT();            // 物体边界
    public NET_OBJECT_IMAGE_INFO stuImageData = new NET_OBJECT_IMAGE_INFO();    // 图片信息, bType可能为6

}
