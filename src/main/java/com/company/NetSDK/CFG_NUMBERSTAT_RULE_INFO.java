/*
 * Serializable capability record for a number statistics rule that holds just one int: the maximum
 * number of rules.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * CLIENT_GetConfigCaps 获取配置能力的输出对象 CLIENT_GetNewDevConfig
 * 获取配置对应配置命令"NumberStat":人数统计
 */
public class CFG_NUMBERSTAT_RULE_INFO implements Serializable { // 设备支持通道数*规则数内存

    private static final long serialVersionUID = 1L;

    /** 最大规则数*/
    public int nMaxRules;
}
