/*
 * Groups a composite event's count, name and type with its channel layout and a list of 64 rule
 * items.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_COMP_MODE_EX implements Serializable {
    private static final long serialVersionUID = 1L;

    public int nCompCount;        // 复合事件个数
    public byte[] szCompName = new byte[32];        // 复合事件名称，如"owerudpark"
    public byte[] szCompType = new byte[32];        // 事件类型, 如"Composite"
    public NET_COMP_CHANNEL stuCompChannel = new NET_COMP_CHANNEL(); // 通道管理结构
    public NET_COMP_LIST_ITEM[] stuCompList = new NET_COMP_LIST_ITEM[64];
    

    /**
     * Fills every slot of stuCompList with an empty item, so callers can write into any of the 64
     * entries without a null check.
     */
    public NET_COMP_MODE_EX() {
        for (int i = 0; i < stuCompList.length; i++) {
            stuCompList[i] = new NET_COMP_LIST_ITEM();
        }
    }

}
