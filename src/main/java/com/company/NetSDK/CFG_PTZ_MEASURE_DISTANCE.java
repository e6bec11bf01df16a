/*
 * Serializable distance measurement capability: two support flags, plus the minimum and maximum
 * display range as ints.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 目标距离测试能力
 */
public class CFG_PTZ_MEASURE_DISTANCE implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean bSupport; /**< TRUE为支持,FALSE为不支持 */
    public boolean bOsdEnable; /**< false不支持osd显示 true支持osd显示 */
    public int nDisplayMin; /**< 目标距离最小显示量程 */
    public int nDisplayMax; /**< 目标距离最大显示量程 */
}
