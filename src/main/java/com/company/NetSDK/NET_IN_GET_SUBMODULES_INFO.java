/*
 * Empty input for listing device submodules; it holds no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取设备子模块列表
 */

public class NET_IN_GET_SUBMODULES_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
}
