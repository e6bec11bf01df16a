package com.company.NetSDK;

import java.io.Serializable;

/**
 * 事件抓拍信息
 */
public class NET_FIND_VEHICLE_CONDITION implements Serializable {

    /**
     * Together these fields define a cursor window from nBeginNumber; nToken identifies the query
     * to continue.
     */
    private static final long serialVersionUID = 1L;

    // 查询游标区间[nBeginNumber, nCount]起始位置
    public int nBeginNumber;

    // 查询游标区间[nBeginNumber, nCount]结束位置
    public int nCount;

    // 返回的token capture
    public int nToken;
}
