/*
 * Empty input for reading the access point load balancing mode; it holds no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取AP负载均衡模式信息
 */

public class NET_IN_GET_LOAD_BALANCE_MODE implements Serializable {
    private static final long serialVersionUID = 1L;
}
