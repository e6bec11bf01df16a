/*
 * One per-channel result entry, stored in each slot of NET_ADD_BYGROUP_RESULT's camera array.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ADD_BYGROUP_RESULT_CAMERA implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nUniqueChannel; // 唯一通道号
    public int nFailedCode; // 错误码,0表示添加成功
}
