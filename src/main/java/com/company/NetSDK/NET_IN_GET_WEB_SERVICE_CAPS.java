/*
 * Empty input for querying external web service capabilities; it holds no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取外接web服务能力扩展
 */
public class NET_IN_GET_WEB_SERVICE_CAPS implements Serializable {
    private static final long serialVersionUID = 1L;
}
