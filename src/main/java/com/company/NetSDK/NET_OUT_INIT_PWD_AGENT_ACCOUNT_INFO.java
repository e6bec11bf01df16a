/*
 * Holds one int, nToken, which is 0 until set.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 激活设备
 */
public class NET_OUT_INIT_PWD_AGENT_ACCOUNT_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    /* 参考值 0 */
    public int nToken;
}
