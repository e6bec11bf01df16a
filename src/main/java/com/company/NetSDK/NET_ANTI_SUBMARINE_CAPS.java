/*
 * Holds a version type code and three size limits, and the empty constructor leaves all four ints
 * at 0.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ANTI_SUBMARINE_CAPS implements Serializable {
    private static final long serialVersionUID = 1L;
    // 防潜功能支持的属性字段发生变化时（用户条数、部分参数大小限制）
    public int nTypes; // 代表不同版本的防潜能力
    public int nOneNodeMaxReaderID; // 一个节点最大的读卡Id个数
    public int nOneRouteMaxNode; // 一条遍历规则最大经过的节点数
    public int nMaxRouteRule; // 最大遍历规则条数

    public NET_ANTI_SUBMARINE_CAPS() {

    }
}
