/*
 * Annotation drawing settings: a coordinate width, a stroke width and a 16-byte colour buffer
 * allocated by the constructor.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ANNOTATION_MODE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nCoordinateW; // 屏幕界面的坐标,坐标精度(2,2),坐标限制范围取值不得小于0
    public int nStrokeWidth; // 批注线宽，取值范围[1-10],默认:3
    public byte szColor[]; // RGB颜色

    public NET_ANNOTATION_MODE_INFO() {
        szColor = new byte[16];
    }
}
