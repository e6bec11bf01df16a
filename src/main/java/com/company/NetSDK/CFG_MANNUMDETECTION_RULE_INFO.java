/*
 * Serializable capability record whose only field is an int maximum rule count.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 人数异常
 */
public class CFG_MANNUMDETECTION_RULE_INFO implements Serializable { // 设备支持通道数*规则数内存

    private static final long serialVersionUID = 1L;

    /** 最大规则数*/
    public int nMaxRules;
}
