/*
 * Holds one detection result as a single bounding box, created inline so it is not null on
 * construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 鸟巢检测信息
 */
public class NET_NEST_DETECT implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * 检测框
     */
    public NET_RECT stuBoundingBox = new NET_RECT();
}
