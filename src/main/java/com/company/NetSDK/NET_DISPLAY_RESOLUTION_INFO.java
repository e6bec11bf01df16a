/*
 * Gives a display mode as four ints: width and height, color depth in bits per pixel, and frame
 * rate.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DISPLAY_RESOLUTION_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nWidth;                                // 宽
    public int nHeight;                            // 高
    public int nBitRate;                            // 色深, 每像素位数
    public int nFrameRate;                            // 帧频
}
