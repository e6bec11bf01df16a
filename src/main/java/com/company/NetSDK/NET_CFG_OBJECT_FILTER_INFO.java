/*
 * Lists up to 16 object filter type codes, with a count field giving how many are valid.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 目标过滤信息
public class NET_CFG_OBJECT_FILTER_INFO  implements Serializable{

    /**
     * 有效目标过滤数量
     */
    public int nObjectFilterTypeNum;
    /**
     * 目标过滤类型，对应NET_OBJECT_FILTER_TYPE
     */
    public int[] emObjectFilterType = new int[16];

	private static final long serialVersionUID = 1L;
}
