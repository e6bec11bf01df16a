package com.company.NetSDK;

import java.io.Serializable;

/**
 * UNICODE编号, 数量兼顾对双胞胎区分
 */
public class NET_CODEID_INFO implements Serializable {
    /**
     * Plain field holder; every byte array is allocated at its fixed size here, so callers fill it
     * in place rather than assigning a new array.
     */
    private static final long serialVersionUID = 1L;
    public long nWirelessId;    // 无线ID
    public int emType;                    // 设备类型，见枚举IOT_DEV_TYPE
    public boolean bEnable;            // 设备使能
    /**
     * Fixed capacities, such as 64 bytes for the name, bound how much text fits; a longer value
     * must be cut to the array size.
     */
    public byte[] szCustomName = new byte[64];    // 设备自定义名称
    public byte[] szName = new byte[8];        // 设备名称
    public byte[] szSerialNumber = new byte[32];   // 音箱，生产序
    public byte[] szRoomNo = new byte[64];        // 房间号
    public int nChannel;                // 通道
    public int emMode;                    // 检测模式，对传感器有效
    public int nMaxCards;            // 最大卡数量, 保留, 不支持经常上下线时不支持
    public int nMaxFingerprints;    // 最大指纹数量, 支持单ID最大指纹
    public int nMaxPwd;            // 最大密码数量, 保留, 不支持经常上下线时不支持
    public int nTaskID;                // 绑定人的订购任务ID
    public byte[] szRandSalt = new byte[128];    // 随机字符，干扰
    /**
     * Holds a constant from NET_LOCKSET_SENSE_METHOD_TYPE, stored as a plain int with no range
     * check.
     */
    public int emSenseMethod;        // 系统状态更新方式，见枚举NET_LOCKSET_SENSE_METHOD_TYPE

}
