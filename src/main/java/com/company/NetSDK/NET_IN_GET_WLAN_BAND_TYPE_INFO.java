/*
 * Asks which WLAN bands are supported for the Ethernet interface named in szName.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取支持的Wlan频段信息
 */
public class NET_IN_GET_WLAN_BAND_TYPE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    
    public byte[] szName = new byte[32];  // 以太网名称
}
