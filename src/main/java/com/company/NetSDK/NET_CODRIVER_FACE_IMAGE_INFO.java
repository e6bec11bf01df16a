/*
 * Holds an offset and a length that together locate one block of binary data; both start at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 二进制块
 * */
public class NET_CODRIVER_FACE_IMAGE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nOffset;                                  // 数据偏移
    public int nLength;                                  // 数据长度
}
