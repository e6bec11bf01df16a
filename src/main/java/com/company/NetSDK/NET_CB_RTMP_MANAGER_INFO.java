/*
 * Reports a push-stream ID with its status and error code as ints, and toString renders all three
 * as text.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_CB_RTMP_MANAGER_INFO implements Serializable {

    /**
     * 推流ID
     */
    public int nPushId;
    /**
     * 推流状态
     */
    public int emStatus;
    /**
     * 错误信息
     */
    public int emErrCode;
    private static final long serialVersionUID = 1L;

    /**
     * For nPushId 3, emStatus 1 and emErrCode 0 this yields NET_CB_RTMP_MANAGER_INFO{nPushId=3,
     * emStatus=1, emErrCode=0}; the enum fields print as raw numbers.
     */
    @Override
    public String toString() { 
        StringBuilder str_build = new StringBuilder();
        str_build.append("NET_CB_RTMP_MANAGER_INFO{");

        str_build.append("nPushId=");
        str_build.append(nPushId);
        str_build.append(", emStatus=");
        str_build.append(emStatus);
        str_build.append(", emErrCode=");
            str_build.append(emErrCode);
         str_build.append('}');
        return str_build.toString();
    }
}
