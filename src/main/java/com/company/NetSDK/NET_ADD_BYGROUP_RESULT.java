/*
 * Holds one device's by-group add result. The 128-byte ID buffer is always allocated, while the
 * per-channel array is sized by the count given to the second constructor.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ADD_BYGROUP_RESULT implements Serializable {
    private static final long serialVersionUID = 1L;
    public byte szDeviceID[]; // 前端编号
    public int nResultCam; // 结果信息个数
    public NET_ADD_BYGROUP_RESULT_CAMERA pstResultCamera[]; // 通道分组信息

    /**
     * Leaves pstResultCamera null and nResultCam at 0.
     */
    public NET_ADD_BYGROUP_RESULT() {
        szDeviceID = new byte[128];
    }

    public NET_ADD_BYGROUP_RESULT(int resultNum) {
        szDeviceID = new byte[128];
        nResultCam = resultNum;
        pstResultCamera = new NET_ADD_BYGROUP_RESULT_CAMERA[nResultCam];
        for(int i = 0; i < resultNum; i++) {
            pstResultCamera[i] = new NET_ADD_BYGROUP_RESULT_CAMERA();
        }
    }
}
