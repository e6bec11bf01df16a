/*
 * Single int field with no methods, reading 0 until written.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_ASYNC_ADD_DEVICE_BY_SUMMARY implements Serializable {   
    private static final long serialVersionUID = 1L;
    public int                     nTaskID;						// 异步任务ID
}
