/*
 * Describes one detected dial object: its type name, a box normalized to a 0 to 8192 scale, a
 * 2048-byte result buffer and a 0 to 100 confidence.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * object device
 */
public class NET_DIAL_OBJECT_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public byte[] szObjectType = new byte[32];            // 对象类型
    public NET_RECT_EX stuObjectBoundingBox = new NET_RECT_EX();            // 对象位置，为归一化数值，范围为[0,8192]
    public byte[] szObjectDialResult = new byte[2048];        // 对象表示结果
    public int nObjectConfidence;                            // 对象置信度, 为0-100的数值，数值越大置信度越高
}
