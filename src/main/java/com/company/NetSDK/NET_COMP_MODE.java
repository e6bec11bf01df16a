/*
 * Names one composite event and up to 32 event type names it combines, each in a 32-byte buffer,
 * plus its channel counted from 0.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_COMP_MODE implements Serializable {
    private static final long serialVersionUID = 1L;

    public byte[] szType = new byte[32];        // 复合事件名称
    public int nRuleTypesCount;    // 规则数量
    public byte[][] szRuleTypes = new byte[32][32];    // 复合的事件类型名称集合, 如{"QueueNumberDetection", "TrafficAccident"}
    public int nChannel;                        // 事件通道, 从0开始
}
