/*
 * Lists a user's face images by MD5: a 32-byte user ID and two sets of five 64-byte MD5 slots,
 * each set with its own count field.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 用户人脸信息
 */
public class NET_FACEINFO implements Serializable {

    private static final long serialVersionUID = 1L;

    public NET_FACEINFO() {
        this.szMD5 = new byte[5][64];
        this.szEigenMD5 = new byte[5][64];
    }

    public byte[] szUserID = new byte[32]; // 用户ID
    public int nMD5; // 图片数量,包含在扩展字节szMD5中
    public byte[][] szMD5;// 图片MD5
    public int nEigenMD5; // 特征图。包含在扩展字节szEigenMD5中
    public byte[][] szEigenMD5;// 特征MD5
}
