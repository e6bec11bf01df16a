/*
 * Reports special-days schedule support and its limits: how many schedules may be added, how many
 * groups each may hold, how many days per group, and how many periods per day.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 特殊时间表配置能力(CLIENT_QUERY_SPECIAL_DAYS_SCHEDULE_CAPS)
 * 
 */
public class NET_SPECIAL_DAYS_SCHEDULE_CAPS implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean bSupport; // 设备是否支持
    public int nMaxSpecialDaysSchedules; // 能添加的最多时间表数目
    public int nMaxSpecialDayGroups; // 一个时间表下面能添加的最多的时间段数组数目
    public int nMaxDaysInSpecialDayGroup; // 一组时间段数组下面能添加的最多的时间点数目
    public int nMaxTimePeriodsPerDay; // 每天下面可以设置的最大时间段数目

    public NET_SPECIAL_DAYS_SCHEDULE_CAPS() {
    }
}
