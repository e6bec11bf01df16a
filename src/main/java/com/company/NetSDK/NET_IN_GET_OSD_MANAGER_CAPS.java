/*
 * Requests OSD capabilities for one channel. It passes an 8-byte buffer holding the separator
 * placed between date parts, alongside the channel number.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取OSD能力集
 */
public class NET_IN_GET_OSD_MANAGER_CAPS implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    public int     nChannel;                                           // 通道号
    public byte[]  szDateSeparator = new byte[8];                      // 日期之间间隔符
    
   
    
}
