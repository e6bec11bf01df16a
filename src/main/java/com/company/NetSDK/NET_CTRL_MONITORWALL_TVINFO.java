/*
 * Carries TV display settings for a monitor wall: three flags choosing which IDs show, a 32-byte
 * mapping buffer and a control unit ID counted from 1.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_CTRL_MONITORWALL_TVINFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean bControlID;                       // 控制单元ID标识位
    public boolean bDecodeChannel;                   // 解码通道标识位
    public boolean bCameraID;                        // 通道显示id(即十进制通道号)标识位
    public byte[] szMapping = new byte[32];        // TV映射设置
    public int nMonitorWallID;                                   // 控制单元ID，从1开始
}
