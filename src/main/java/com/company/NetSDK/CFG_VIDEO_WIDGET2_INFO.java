/*
 * Serializable holder of a single int, nOSDLineSpacing, for OSD overlay settings.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 视频OSD叠加信息
 */
public class CFG_VIDEO_WIDGET2_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nOSDLineSpacing;
}
