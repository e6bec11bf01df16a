/*
 * Groups three rule-limit records. Each is created when the object is built, so a new instance
 * never holds a null member.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 智能分析事件支持的规则的最大数目
 */
public class CFG_SUPPORTED_RULES_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    ///要统计的区域信息
    public CFG_NUMBERSTAT_RULE_INFO stuNumberStat = new CFG_NUMBERSTAT_RULE_INFO();
    ///排队检测区域信息
    public CFG_QUEUEDETECTION_RULE_INFO stuQueueDetection = new CFG_QUEUEDETECTION_RULE_INFO();
    /// 有人无人事件
    public CFG_MANNUMDETECTION_RULE_INFO stuManNumDetection = new CFG_MANNUMDETECTION_RULE_INFO();
}
