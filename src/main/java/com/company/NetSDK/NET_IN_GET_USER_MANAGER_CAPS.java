/*
 * Empty input for querying extended user manager capabilities; it carries no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取用户管理扩展能力信息
 */
public class NET_IN_GET_USER_MANAGER_CAPS implements Serializable{
    private static final long serialVersionUID = 1L;
}
