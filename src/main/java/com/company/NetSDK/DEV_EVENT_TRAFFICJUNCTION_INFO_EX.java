/*
 * Carries extra data for a traffic-junction event: time zone and DST adjustment, direction vector,
 * exclude and detect regions, rule and snapshot source, and identifying text in fixed-length byte
 * arrays. The constructor fills all three object arrays, so none of their slots is null.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class DEV_EVENT_TRAFFICJUNCTION_INFO_EX implements Serializable{
    private static final long serialVersionUID = 1L;
    public byte          byTimeZone;           // 时区从-12~+12
    public byte          byDSTTune;            // 夏令时调整一般为0(-1/0/1 等整数)
    public NET_POINT_EX[] stuDirection = new NET_POINT_EX[2];   // 方向向量
    public int           nExcludeRegionNum;    // 自定义排除区域个数
    public NET_POLY_POINTS[] stuExcludeRegion = new NET_POLY_POINTS[10];    // 排除区域
    public int           nDetectRegionExNum;   // 自定义检测区域个数
    public NET_POINT_EX[] stuDetectRegionEx = new NET_POINT_EX[20]; // 自定义检测区域
    public byte[]        szEventUUIDStr = new byte[32];    // UUID编码的字符串形式
    public int           uRuleID;              // 事件规则编号
    public int           nViolationSnapSource; // 违章事件抓拍画面来源,可以参考VIOLATION_SHANPSOURCE_NORMAL等枚举
    public NET_HNYH_TRAFFIC_JUNCTION_INFO stuHNYH = new NET_HNYH_TRAFFIC_JUNCTION_INFO();        // 分辨率为HNYH并且发生的是该事件时的特殊信息
    public int           nMark;                // 在初始数据的标记(0:正常 1:初始数据), 为1时不要执行任何操作,
    public int           nFrameSequence;       // 帧序号
    /**
     * Java bytes are signed, so the unknown value 255 reads back as -1; test (byConfidence & 0xFF)
     * == 255 rather than the raw field.
     */
    public byte          byConfidence;         // 可信度0~100, 255表示未知
    public byte[]        szChannelName = new byte[256]; // 自定义通道名称
    public byte[]        szDeviceId = new byte[32];
    public byte[]        szEnterpriseName = new byte[128];     /* ASCII, 单位名称  */
    public byte[]        szUnifiedCreditCode = new byte[32];   /* ASCII, 统一社会信用代码  */
    public byte[]        szCameraID = new byte[64];        // 唯一摄像头编号

    /**
     * Loop bounds 2, 10 and 20 are not read from length and must match the array sizes declared
     * above, or slots stay null or indexing throws.
     */
    public DEV_EVENT_TRAFFICJUNCTION_INFO_EX(){
        for(int i = 0; i < 2; i++){
            this.stuDirection[i] = new NET_POINT_EX();
        }

        for(int i = 0; i < 10; i++){
            this.stuExcludeRegion[i] = new NET_POLY_POINTS();
        }

        for(int i = 0; i < 20; i++){
            this.stuDetectRegionEx[i] = new NET_POINT_EX();
        }
    }
}
