/*
 * Holds one smoking-detection event as public fields: channel, action, time, detected object,
 * detection region, grouping data and images. Text is kept in fixed-length byte arrays, and nested
 * records are created by field initializers. The constructor fills both object arrays, so a new
 * instance has no null slots for code that reads or fills it.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class DEV_EVENT_SMOKING_DETECT_INFO implements Serializable {

    private static final long serialVersionUID = 1L;
    public int                nChannelID;              // 通道号
    public byte[]             szName = new byte[128];  // 事件名称
    public int                nAction;                 // 0:脉冲, 1: 开始, 2: 停止
    public NET_TIME_EX        UTC = new NET_TIME_EX(); // 事件时间
    public double             PTS;                     // 时间戳(单位是毫秒)
    public int                nEventID;                // 事件ID
    public SDK_MSG_OBJECT     stuObject = new SDK_MSG_OBJECT();      // 抽烟检测目标Object
    public SDK_POINT[]        stuDetectRegion = new SDK_POINT[20];   // 检测区域,[0]x [0]y;[1]x [1]y;[2]x [2]y;[3]x [3]y
    /**
     * Only the first nDetectRegionNum entries of stuDetectRegion are meaningful; with 20 slots, a
     * value above 20 has no entry behind it.
     */
    public int                nDetectRegionNum;        // 有效检测点个数
    public EVENT_INTELLI_COMM_INFO stuIntelliCommInfo = new EVENT_INTELLI_COMM_INFO();
    public byte[]             szSerialUUID = new byte[22]; // 智能事件序列号
    public int                nGroupID;                // 事件分组ID, 用以合并事件
    public int                nIndexInGroup;           // 组内索引号, 表示该包事件为组内第几包(0,1,2,…)
    public int                nCountInGroup;           // 组内包数量, 大于0表示组结束，等于0表示组未结束(和nIndexInGroup不一样会有事件丢包)
    public SCENE_IMAGE_INFO   stuSceneImageInfo = new SCENE_IMAGE_INFO();
    public byte[]             szUserName = new byte[32];    // 触发抓拍的用户(自动抓拍填"auto,非空表示手动触发抓拍)
    public int                UTCMS;                   // 事件发生的精确毫秒数(0~999)
    public int                nImageInfoNum;
    public NET_IMAGE_INFO_EX2[]      stuImageInfo = new NET_IMAGE_INFO_EX2[32];       // 不同类型的图片,注意该字段与pBuffer的对应关系 
    public NET_EVENT_INFO_EXTEND stuEventInfoEx = new NET_EVENT_INFO_EXTEND();           //事件信息扩展
    public byte[]             szSourceID = new byte[32];

    /**
     * The loop bounds 20 and 32 are written out rather than read from the arrays' lengths.
     * Resizing either array without changing its loop leaves null slots or throws
     * ArrayIndexOutOfBoundsException.
     */
    public DEV_EVENT_SMOKING_DETECT_INFO(){
        for(int i = 0; i < 20; i++) {
            this.stuDetectRegion[i] = new SDK_POINT();
        }
        for(int i = 0; i < 32; i++) {
            this.stuImageInfo[i] = new NET_IMAGE_INFO_EX2();
        }
    }
}
