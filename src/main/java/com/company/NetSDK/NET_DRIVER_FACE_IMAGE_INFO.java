/*
 * Locates driver face image data by a byte offset from the start of the packet and a total length.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 司机人脸数据信息
 * */
public class NET_DRIVER_FACE_IMAGE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nOffset;                                  // 拉流重定位的偏移字节数(相对于本包数据最前方的偏移)
    public int nLength;                                  // 数据总长度
}
