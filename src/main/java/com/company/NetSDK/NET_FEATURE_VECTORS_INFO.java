/*
 * Locates one face feature vector inside a separate binary block by byte offset and length, with a
 * 32-byte version string and an encryption flag.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 设备返回的特征值向量临时信息     
 */
public class NET_FEATURE_VECTORS_INFO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**人脸特征值在二进制内存块中的偏移地址，以字节为单位*/
    public int nOffset;
    /**人脸特征值的长度，以字节为单位*/
    public int nLength;
    /**人脸特征值版本号*/
    public byte[] szFeatureVersion = new byte[32];
    /**人脸特征值是否已加密*/
    public boolean bFeatureEnc;
}
