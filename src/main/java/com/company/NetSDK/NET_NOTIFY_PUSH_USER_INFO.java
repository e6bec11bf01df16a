/*
 * Holds one user record as fixed-size byte buffers and arrays, each list paired with an int count
 * field. The constructor only fills stuBinaryDataInfo, because the other arrays hold primitives or
 * byte rows allocated inline.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_NOTIFY_PUSH_USER_INFO  implements Serializable
{
    private static final long serialVersionUID = 1L;
    public byte[]                               szUserID = new byte[64];                        // 用户ID
    public byte[]                               szUserName = new byte[512];                     // 用户名UTF-8编码
    public byte[]                               szPassword = new byte[32];                      // 密码(MD5)
    public int                         nCardNoNum;
    /**
     * Five rows of 32 bytes are allocated together, so 160 bytes are held even when nCardNoNum is
     * 0.
     */
    public byte[][]                             szCardNo = new byte[5][32];  // 用户所拥有的卡号
    public byte[]                               szIDCardNo = new byte[20];                      // 身份证号
    public int                         nFingerPrintDataNum;                                      // 输出的指纹信息个数
    public int[]                      nFingerPrintDataLen = new int[10];
    /**
     * Ten rows of 4096 bytes, 40960 bytes per instance, allocated whatever nFingerPrintDataNum
     * holds.
     */
    public byte[][] szFingerPrintData = new byte[10][4096];
    public int                         nBinaryDataInfoNum;                             // 有效二进制信息个数
    public NET_BINARY_DATA_INFO[]      stuBinaryDataInfo = new NET_BINARY_DATA_INFO[20];       // 各二进制信息详细信息
    public byte[]                   szUUID = new byte[64];

    public NET_NOTIFY_PUSH_USER_INFO() {
        for (int i = 0; i < stuBinaryDataInfo.length; i++) {
            stuBinaryDataInfo[i] = new NET_BINARY_DATA_INFO();
        }
    }
}
