/*
 * Empty input for querying port manager capabilities; it declares no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取端口管理能力扩展
 */
public class NET_IN_GET_PORT_MANAGER_CAPS implements Serializable
{
    private static final long serialVersionUID = 1L;
    
}
