/*
 * Holds two 128-slot record arrays, each with an int count beside it. The constructor fills every
 * slot, so no element is null after construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 网络协议告警的信息
 */
public class NET_NMP_ALARM_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int               nLoopDetectNum;
    public NET_NMP_LOOP_DETECT_INFO[] stuLoopDetect = new NET_NMP_LOOP_DETECT_INFO[128];
    public int               nIPConfictAlarmNum;
    public NET_IP_CONFICT_ALARM_INFO[]   stuIPConfictAlarm = new NET_IP_CONFICT_ALARM_INFO[128];

    /**
     * The loop bounds come from the array lengths, so if an array is resized every slot is still
     * filled.
     */
    public NET_NMP_ALARM_INFO() {
        for (int i = 0; i < stuLoopDetect.length; i++) {
            stuLoopDetect[i] = new NET_NMP_LOOP_DETECT_INFO();
        }
        for (int i = 0; i < stuIPConfictAlarm.length; i++) {
            stuIPConfictAlarm[i] = new NET_IP_CONFICT_ALARM_INFO();
        }
    }
}
