/*
 * Holds one fingerprint record: ID, name, type (1 normal, 2 hijack), user ID, 1200-byte template
 * data, creation time both as NET_TIME and as a millisecond-precision UTC NET_TIME_EX, and a
 * 1024-byte reserved block.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * {@link com.company.NetSDK.CFG_ACCESS_FINGERPRINT_INFO_NEW}指纹信息结构体
 */
public class NET_FINGERPRINT_NEW_INFO implements Serializable {

    /**
     * Fixed serialization version for saved instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 指纹ID
     */
    public int nFingerprintID;
    /**
     * 指纹名称(旧门禁使用)
     */
    public byte[] szFingerPrintName = new byte[32];
    /**
     * 指纹防劫持类型 1:普通指纹 2:劫持指纹
     */
    public int nForce;
    /**
     * 指纹创建时间
     */
    public NET_TIME stuCreateTime = new NET_TIME();
    /**
     * 用户ID
     */
    public byte[] szUserID = new byte[32];
    /**
     * 指纹数据
     */
    public byte[] szFingerPrintData = new byte[1200];
    /**
     * 精确到毫秒 [in]
     */
    public NET_TIME_EX stuCreateTimeRealUTC = new NET_TIME_EX();
    /**
     * 预留字段
     */
    public byte[] szReserverd = new byte[1024];
}
