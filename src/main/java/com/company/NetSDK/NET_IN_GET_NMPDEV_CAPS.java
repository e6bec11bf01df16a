/*
 * Empty input for querying NMP service device capabilities; it declares no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取NMP服务设备能力
 */
public class NET_IN_GET_NMPDEV_CAPS implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    
    
}
