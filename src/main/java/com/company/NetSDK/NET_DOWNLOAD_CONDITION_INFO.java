/*
 * Describes a download query: record ID, channel, start and end times created up front, data and
 * time type codes, and a 260-byte saved-file path.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DOWNLOAD_CONDITION_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int dwConditionID;                   // 下载记录id
    public int nChannel;                        // 通道
    public NET_TIME stuStartTime = new NET_TIME();  // 开始时间
    public NET_TIME stuEndTime = new NET_TIME();    // 结束时间
    public int emDataType;                    // 数据类型
    public int emTimeType;                    // 时间类型
    public byte[] szSavedFileName = new byte[260];    //    存储文件路径
}
