/*
 * Holds 32 composite event modes beside an int field; the constructor fills every slot, so none is
 * null.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_COMP_MODE_GROUP implements Serializable {
    private static final long serialVersionUID = 1L;

    public int nCompModeNum;
    public NET_COMP_MODE stuCompMode[] = new NET_COMP_MODE[32];    // 复合事件模式
    

    public NET_COMP_MODE_GROUP() {
        // The bound 32 must match the array size, or slots stay null or the loop throws.
        for(int i = 0; i < 32; i ++) {
            stuCompMode[i] = new NET_COMP_MODE();
        }
    }
}
