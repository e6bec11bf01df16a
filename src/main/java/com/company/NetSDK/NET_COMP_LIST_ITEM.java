/*
 * Describes one composite rule: a scene type name, up to 32 rule type names of 32 bytes each, and
 * a local index that tells instances of one scene apart.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_COMP_LIST_ITEM implements Serializable {
    private static final long serialVersionUID = 1L;

    public byte[] szSceneType = new byte[32];        // 场景类型和下面的szRuleTypes符合一条规则, 如"Traffic"
    public int nRuleTypesCount;            // 规则数量
    public byte[][] szRuleTypes = new byte[32][32];    // 复合的事件类型名称集合, 如{"QueueNumberDetection", "TrafficAccident"}
    public int nChannel;                                // 事件的局部索引, 从0开始, 用于同一个场景多个实例时的事件唯一区分
}
