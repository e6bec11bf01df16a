/*
 * Serializable defrost capability record: a support flag, default and allowed manual durations,
 * and a fill-light avoidance flag.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 除霜
 */
public class CFG_WINDOW_HEATER_CAPS implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean bSupport;
    ///< 除霜功能是否支持
    public int nManualDefaultPeriod;
    ///< 手动除霜（手动图像处理）默认进行时间长度，如果0则代表没有默认时长
    public int[] nManualControlPeriod = new int[2];
    ///< 手动控制的支持的时长范围，如果都为0表示未限制
    public boolean bIsOpposeLight;
    ///< 是否避让补光灯
}
