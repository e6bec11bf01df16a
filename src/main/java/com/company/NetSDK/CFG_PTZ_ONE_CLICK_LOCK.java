/*
 * Serializable one-click lock capability: a support flag, and a second flag that, when true, rules
 * out combining the lock with intelligent presets.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 一键锁定
 */
public class CFG_PTZ_ONE_CLICK_LOCK implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean bSupport; /**< TRUE为支持,FALSE为不支持 */
    public boolean bIsOpposeIntelliPtzPreset; /**< TRUE为不支持智能预置点,FALSE为支持智能预置点,表示不支持一键锁定与智能预置点的同时处理 */
}
