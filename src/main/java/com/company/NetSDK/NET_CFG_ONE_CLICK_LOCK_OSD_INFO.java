/*
 * Lock settings for on-screen display overlays: blend flags for preview, the main stream, three
 * extra streams and snapshots, plus position, display time and colors.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * Both color arrays hold four ints each, and the position rectangle is allocated at construction,
 * so it is non-null on a fresh instance.
 */
public class NET_CFG_ONE_CLICK_LOCK_OSD_INFO  implements Serializable{

    /**
     * 预览OSD叠加锁定信息
     */
    public boolean bPreviewBlend;

    /**
     * 主码流OSD标志
     */
    public boolean bEncodeBlend;

    /**
     * 辅码流1OSD标志
     */
    public boolean bEncodeBlendExtra1;

    /**
     * 辅码流2OSD标志
     */
    public boolean bEncodeBlendExtra2;

    /**
     *  辅码流3OSD标志
     */
    public boolean bEncodeBlendExtra3;

    /**
     *  抓图OSD标志
     */
    public boolean bEncodeBlendSnapshot;

    /**
     *  显示位置锁定信息
     */
    public NET_RECT_EX stuRect = new NET_RECT_EX();

    /**
     * 显示时间 单位：s
     */
    public int nDisplayTime;

    /**
     * 背景色锁定信息
     */
    public int[] nBackColor = new int[4];

    /**
     * 前景色锁定信息
     */
    public int[] nFrontColor = new int[4];

    private static final long serialVersionUID = 1L;
}
