/*
 * Holds per-device custom data: a speaker number, a nested custom data record built at
 * construction, and a 48-byte platform IP buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DEVICE_CUSTOM_DATA implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nIpspeakerId;                        // 扬声箱编号
    public NET_VTS_DEVICE_CUSTOM_DATA stuVTS = new NET_VTS_DEVICE_CUSTOM_DATA();    // 所属车出入方式自定义数据, 当前仅前端设备时有效
    public byte szPlatformIP[] = new byte[48];    // 平台方IP地址
}
