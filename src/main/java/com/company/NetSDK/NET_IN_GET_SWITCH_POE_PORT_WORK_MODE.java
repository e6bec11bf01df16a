/*
 * Empty input for reading the PoE working mode; it declares no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 获取POE工作模式
public class NET_IN_GET_SWITCH_POE_PORT_WORK_MODE implements Serializable {

    private static final long serialVersionUID = 1L;

}
