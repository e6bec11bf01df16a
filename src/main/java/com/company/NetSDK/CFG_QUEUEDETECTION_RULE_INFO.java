/*
 * Serializable holder for one int limiting how many queue-detection rules are allowed.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 排队检测规则信息
 */
public class CFG_QUEUEDETECTION_RULE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 规则的最大数目
     */
    public int nMaxRules;
}
