/*
 * Pages through the interface list: nStartIndex sets the first entry, and nNum sets how many
 * entries are requested.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 本接口用于拉取接口信息列表
 */
public class NET_IN_GET_NET_INTERFACE_IF_BY_PAGE implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 起始索引
     */
    public int nStartIndex;

    /**
     * 本次询问请求返回条数，指示 pstuIf 指向空间的容量
     */
    public int nNum;
}
