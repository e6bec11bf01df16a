/*
 * Empty input for reading the PoE power supply mode; it holds no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 供电方式
public class NET_IN_GET_SWITCH_POE_TRANS_MODE implements Serializable {
    private static final long serialVersionUID = 1L;

}
