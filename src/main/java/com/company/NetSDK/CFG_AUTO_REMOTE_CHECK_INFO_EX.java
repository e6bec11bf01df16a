/*
 * Serializable holder with one public int, a holiday schedule ID, and no logic of its own.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @ ClassName CFG_AUTO_REMOTE_CHECK_INFO_EX
 * @ Description  自动远程检测(扩展)结构体
 */
public class CFG_AUTO_REMOTE_CHECK_INFO_EX implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 节假日方案 ID
     */
    public int nHolidayScheduleID;
}
