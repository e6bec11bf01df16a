/*
 * Pairs action capability flags with continuous motion type flags; both nested objects are built
 * at field initialization, so neither starts null.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 云台动作支持能力   表示全速度 PTZ 动作控制能力
 */
public class CFG_PTZ_MOVE_CONTINUOUSLY_CAPS implements Serializable {

    private static final long serialVersionUID = 1L;

    public CFG_PTZ_ACTION_CAPS stuPTZ = new CFG_PTZ_ACTION_CAPS();
    public CFG_PTZ_CONTINUOUSLY_TYPE stuType = new CFG_PTZ_CONTINUOUSLY_TYPE();
}
