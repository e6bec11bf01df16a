/*
 * Input for querying the extended lens function capabilities of the single channel given in
 * nChannel.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取镜头功能扩展能力
 */
public class NET_IN_GET_LENS_FUNC_CAPS implements Serializable{
    private static final long serialVersionUID = 1L;
    
    public int nChannel;                              // 通道号
}
