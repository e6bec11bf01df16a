/*
 * Capability record for one channel: boolean feature flags, two fixed arrays each paired with an
 * int count, and a nested title-capability object allocated at construction so it never starts out
 * null.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * OSD管理能力信息
 */
public class NET_OSD_MANAGER_CAPS_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int                   nChannel;                               // 通道号
    public boolean                 bSupportTimeTitle;                      // 支持叠加时间标题
    public boolean                 bSupportCustomTitle;                    // 支持叠加自定义标题
    public boolean                 bSupportChannelTitle;                   // 是否支持叠加通道名标题
    public boolean                 bSupportOneClickLockOSD;                //是否支持一键锁OSD
    public boolean                 bSupportFontSizeSetting;                // 是否支持配置字体大小
    public boolean                 bSupportFontColourSetting;              // 是否支持配置字体颜色
    public int                   nSupportTimeTitleFormatNum;             // 支持的时间格式数
    /**
     * Sixteen rows of 16 bytes; nSupportTimeTitleFormatNum is not checked against 16 here.
     */
    public byte[][] szSupportTimeTitleFormat = new byte[16][16];  // 支持的时间格式
    public int                 nFontSizeRangeNum;         //字体大小范围配置数组长度
    /**
     * Sixteen ints, zero-filled at construction; nFontSizeRangeNum is not checked against the
     * length here.
     */
    public int[]                 nFontSizeRange = new int[16]; // 字体大小范围配置数组
    public NET_OSD_CAPS_USER_DEFINED_TITLE_INFO stuUserDefinedTitle = new NET_OSD_CAPS_USER_DEFINED_TITLE_INFO();
}
