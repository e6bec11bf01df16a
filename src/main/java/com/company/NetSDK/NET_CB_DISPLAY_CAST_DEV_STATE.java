/*
 * Wraps the changed-device information for a large-screen cast callback in one object, allocated
 * at construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 大屏协助通知回调
 */
public class NET_CB_DISPLAY_CAST_DEV_STATE implements Serializable {

    /**
     * 设备变更信息
     */
    public NET_DISPLAY_DEV_INFO stuDevice = new NET_DISPLAY_DEV_INFO();

    private static final long serialVersionUID = 1L;
}
