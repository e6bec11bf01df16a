/*
 * Empty input for fetching switch port information; it holds no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 *  @apiNote 获取交换机端口信息
 */
public class NET_IN_GET_PORT_MANAGER_PORT_INFO implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    
}
