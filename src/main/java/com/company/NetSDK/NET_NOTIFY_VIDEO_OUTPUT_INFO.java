/*
 * Wraps a single NET_VIDEO_OUTPUT_INFO that is allocated at construction, so the field never
 * starts out null.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 视频输出信息
 */
public class NET_NOTIFY_VIDEO_OUTPUT_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public NET_VIDEO_OUTPUT_INFO    stuVideoOputInfo = new NET_VIDEO_OUTPUT_INFO();
}
