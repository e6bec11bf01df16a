/*
 * Describes multi-channel analysis modes as three groups, each made of an object array, a count of
 * valid entries and a capacity.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ANALYSE_CAPS_MULTI_CHANNEL_MODE implements Serializable {
    private static final long serialVersionUID = 1L;
    public NET_INDEP_MODE_GROUP[] pstuIndepModeGroup; // 独立通道模式组
    public int nIndepModeGroupNum; // pstuIndepModeGroup有效数
    public int nMaxIndepModeGroupNum; // 独立通道模式组最大数目
    public NET_COMP_MODE_GROUP[] pstuCompModeGroup; // 复合通道模式组
    public int nCompModeGroupNum; // pstuCompModeGroup有效数
    public int nMaxCompModeGroupNum; // 复合通道模式组的最大数目
    public NET_COMP_MODE_EX[] pstuCompModeEx; // 扩展的复合通道模式数
    public int nCompModeExNum; // pstuCompModeEx有效数
    public int nMaxCompModeExNum; // 扩展的复合通道模式最大数目

    /**
     * Each argument becomes both the stored capacity and the array length. For example (2, 3, 0)
     * gives two independent groups, three composite groups and an empty extended array. A negative
     * argument makes the allocation throw NegativeArraySizeException.
     */
    public NET_ANALYSE_CAPS_MULTI_CHANNEL_MODE(int maxIndepModeGroup, int maxCompModeGroup, int maxCompModeEx) {
        nMaxIndepModeGroupNum = maxIndepModeGroup;
        nMaxCompModeGroupNum = maxCompModeGroup;
        nMaxCompModeExNum = maxCompModeEx;
        pstuIndepModeGroup = new NET_INDEP_MODE_GROUP[nMaxIndepModeGroupNum];
        pstuCompModeGroup = new NET_COMP_MODE_GROUP[nMaxCompModeGroupNum];
        pstuCompModeEx = new NET_COMP_MODE_EX[nMaxCompModeExNum];
        // Fills every slot so entries can be written directly, while each valid-count field stays
        // 0 until set.
        for (int i = 0; i < pstuIndepModeGroup.length; i++) {
            pstuIndepModeGroup[i] = new NET_INDEP_MODE_GROUP();
        }
        for (int i = 0; i < pstuCompModeGroup.length; i++) {
            pstuCompModeGroup[i] = new NET_COMP_MODE_GROUP();
        }
        for (int i = 0; i < pstuCompModeEx.length; i++) {
            pstuCompModeEx[i] = new NET_COMP_MODE_EX();
        }
    }
}
