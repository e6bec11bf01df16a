/*
 * Plain capability holder with no methods.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OBJECT_TRACK_SEARCH implements Serializable {  
    private static final long serialVersionUID = 1L;
    public boolean bSupport;                             //是否支持
    public int nMaxQueryChannels;             //最大查询通道数
    public int nMaxQueryDays;                 //最大查询天数
    /**
     * Eight rows of 32 bytes; nothing here checks that nObjectTypeListCount stays at or below 8.
     */
    public byte[][] szObjectTypeList = new byte[8][32];   //支持的目标类型
    public int nObjectTypeListCount; 
}
