/*
 * Serializable area scan capability: one support flag and the scan count, which is stored as a
 * 16-bit short.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 区域扫描能力
 */
public class CFG_PTZ_AREA_SCAN implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean bIsSupportAutoAreaScan; /**< 为TRUE表示支持同时开启区域扫描与巡航功能, 设备支持同时开启区域扫描与巡航 */
    public short wScanNum; /**< 区域扫描条数 */
}
