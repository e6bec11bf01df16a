/*
 * Carries a switch MAC address in a 24-byte buffer, together with its loop alarm details, which
 * are allocated up front.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 说明: 交换机成环回调接口信息
 *
 */
public class NET_CB_NMP_ALARM_INFO  implements Serializable {

    /**
     * 交换机MAC
     */
    public byte[] szMAC = new byte[24];
    /**
     * 成环报警信息
     */
    public NET_NMP_ALARM_INFO stuNmpAlarmInfo = new NET_NMP_ALARM_INFO();

    private static final long serialVersionUID = 1L;
}
