/*
 * Describes one detected glove: its ID, glove type code, bounding box and image info, with both
 * nested records created when the object is built.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ELECTRIC_GLOVE_OBJECT implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nObjectID;                            // 手套的编号
    public int emGloveType;                        // 手套类型状态, 见枚举EM_ELECTRIC_GLOVE_TYPE
    public SDK_RECT stuBoundingBox = new SDK_RECT();            // 物体边界
    public NET_OBJECT_IMAGE_INFO stuImageData = new NET_OBJECT_IMAGE_INFO();    // 图片信息, bType可能为7

}
