/*
 * Describes one detected fault: a 32-byte fault type name, a target ID that tells objects apart,
 * and a box normalized to 0 to 8192.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ELECTRIC_FAULT_OBJECTS_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public byte[] szFaultType = new byte[32];                // 故障类型,如"Electric_NoHelmet"
    public int nObjectID;                                     // 目标ID, 表示不同的对象
    public NET_RECT_EX stuBoundingBox = new NET_RECT_EX();                 // 故障包围盒, 为归一化数值, 范围为[0,8192]
}
