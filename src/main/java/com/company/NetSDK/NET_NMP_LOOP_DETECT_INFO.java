/*
 * Plain data holder: an int count and a 256-slot int array, zero-filled on construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 网络协议环路探测信息
 */
public class NET_NMP_LOOP_DETECT_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int              nLoopNum;
    public int[]            nLoopGroup = new int[256];
}
