/*
 * Holds one corrosion detection result: a confidence value, a bounding box allocated inline so it
 * is not null on construction, and a state code.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 金属腐蚀区域信息
 */
public class NET_METAL_CORROSION implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * 置信度
     */
    public int nConfidence ;
    /*
     * 检测框
     */
    public NET_RECT stuBoundingBox = new NET_RECT();
    /*
     * 金属状态
     */
    public int emMetalState ;
}
