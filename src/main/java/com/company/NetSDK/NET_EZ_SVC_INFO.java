/*
 * Carries two integer thread IDs, one asynchronous and one synchronous, that a device state query
 * fills in.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_EZ_SVC_INFO implements Serializable {

    /**
     * Fixed serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * EZDEVICE异步线程ID 当函数CLIENT_QueryDeviceState接口查询三级能力DH_DEVSTATE_EZ_LOGIN_STATE_NEW
     * nEzs为返回值有效
     */
    public int nEz;
    /**
     * EZDEVICE同步线程ID 当函数CLIENT_QueryDeviceState接口查询三级能力DH_DEVSTATE_EZ_LOGIN_STATE_NEW
     * nEz为返回值有效
     */
    public int nEzs;
}
