/*
 * Holds a 16-slot title array and a count; the constructor fills every slot, so no element is null
 * after construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 自定义标题数组
 */
public class NET_OSD_USER_DEF_TITLE implements Serializable {
    private static final long serialVersionUID = 1L;
    public int                   nUserDefTitleNum;                       // 有效数组长度
    public NET_USER_DEF_TITLE_INFO[] stuUserDefTitle = new NET_USER_DEF_TITLE_INFO[16]; // 自定义标题

    public NET_OSD_USER_DEF_TITLE() {
        // The bound is the array length, not nUserDefTitleNum.
        for (int i = 0; i < stuUserDefTitle.length; i++) {
            stuUserDefTitle[i] = new NET_USER_DEF_TITLE_INFO();
        }
    }
}
