/*
 * Paged query for neighbor devices: nOffset and nNeighborNum set the window of results.
 * stuCondition is a filter that bUseCondition switches on or off, and it is allocated up front so
 * its fields can be set directly.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 按分页获取邻居设备信息
 */

public class NET_IN_GET_NMPNEIGHBOR_BY_PAGE implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    public int   nOffset;                    // 查询开始位置号
    public int   nNeighborNum;                // 期望查询数量
    public boolean bUseCondition;               // 是否使用下面的查询条件
    public NET_GET_NMPNEIGHBOR_CONDITION stuCondition = new NET_GET_NMPNEIGHBOR_CONDITION();      // 查询条件
}
