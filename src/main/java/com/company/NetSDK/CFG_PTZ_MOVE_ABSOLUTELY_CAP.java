/*
 * Groups action capability flags with absolute positioning type flags; both are created at field
 * initialization, so neither starts null.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 绝对再定位能力  能力查询的意义及方式
 */
public class CFG_PTZ_MOVE_ABSOLUTELY_CAP implements Serializable {

    private static final long serialVersionUID = 1L;

    public CFG_PTZ_ACTION_CAPS stuPTZ = new CFG_PTZ_ACTION_CAPS();
    public CFG_PTZ_ABSOLUTELY_CAPS stuType = new CFG_PTZ_ABSOLUTELY_CAPS();
}
