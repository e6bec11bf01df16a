/*
 * Holds one water-stage monitoring event: class and scene types, name, IDs, action, time, crossing
 * point, gauge reading in metres, timestamp and water-surface mask. It has no object arrays, so
 * field initializers alone create the nested records and the constructor does nothing.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class DEV_EVENT_WATER_STAGE_MONITOR_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * No check ties this int or emSceneType to the listed constants; any int can be assigned.
     */
    public int                emClassType;          //  参考EM_STAGE_MONITOR_CLASS_TYPE
    public byte[]             szName = new byte[128]; //  名称
    public int                nEventID;                 // 事件ID
    public int                nChannelID;               // 通道号(很多项目下道路监控一个通道接两个摄像机，该字段为第几个摄像机触发的事件)
    public int                nRuleID;                  // 规则ID
    public int                nAction;                  // 0:脉冲, 1: 开始, 2: 停止
    public NET_TIME_EX        UTC = new NET_TIME_EX();  // 事件时间
    public NET_POINT          stuCrossPoint = new NET_POINT();       // 交叉点 
    public double             dbMark;                    // 水位标尺数值。当前摄像机视频中捕获到标尺数值，单位为米。
    public double             PTS;                      // 时间戳(单位是毫秒)
    public int                emSceneType;              // 水务域事件下的场景类型，参考EM_SCENE_TYPE 
    public NET_WATER_SURFACE_MASK_INFO stuWaterSurfaceMask = new NET_WATER_SURFACE_MASK_INFO(); // 水面掩模信息

    public DEV_EVENT_WATER_STAGE_MONITOR_INFO(){
    }
}
