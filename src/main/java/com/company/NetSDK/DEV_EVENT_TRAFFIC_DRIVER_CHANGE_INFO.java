/*
 * Records a change of driver on one channel: action, time, previous and current driver IDs, GPS
 * status and video path, with the nested time and GPS records created by field initializers.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class DEV_EVENT_TRAFFIC_DRIVER_CHANGE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int                nChannelID;              // 通道号
    public int                nAction;                 // 0:脉冲, 1: 开始, 2: 停止
    public NET_TIME_EX        UTC = new NET_TIME_EX(); // 事件时间
    public byte[]             szPrevDriverID = new byte[32];   // 前一个驾驶员ID
    public byte[]             szCurDriverID = new byte[32];    // 当前驾驶员ID
    public NET_GPS_STATUS_INFO stuGPSStatusInfo  = new NET_GPS_STATUS_INFO();  // GPS状态信息
    public byte[]              szVideoPath = new byte[256];    // 视频录像路径

    /**
     * Empty because no field is an object array that needs filling.
     */
    public DEV_EVENT_TRAFFIC_DRIVER_CHANGE_INFO(){

    }

}
