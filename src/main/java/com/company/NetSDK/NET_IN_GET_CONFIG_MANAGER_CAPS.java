/*
 * Empty input for querying configuration manager capabilities; it declares no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取配置管理器能力描述
 */
public class NET_IN_GET_CONFIG_MANAGER_CAPS implements Serializable {
    private static final long serialVersionUID = 1L;
}
