/*
 * Carries one alarm call event: an action code, extended event info, local and UTC times, a
 * 40-byte IP buffer and a channel number.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ALARM_CALLTALK_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nAction; // 表示请求动作.0: 表示请求 1: 表示取消
    public NET_EVENT_INFO_EXTEND stuEventInfoEx; // 报警呼叫事件信息
    public NET_TIME stuCallTime; // 请求时间
    public NET_TIME_EX2 stuUTC; // UTC时间
    public byte szIP[]; // IP地址
    public int nChannelID; // 报警通道号

    /**
     * Every object field is allocated, while nAction and nChannelID start at 0.
     */
    public NET_ALARM_CALLTALK_INFO() {
        stuEventInfoEx = new NET_EVENT_INFO_EXTEND();
        stuUTC = new NET_TIME_EX2();
        szIP = new byte[40];
        stuCallTime = new NET_TIME();
    }
}
