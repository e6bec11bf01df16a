/*
 * Empty input for fetching per-port spanning tree instance information; it has no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取端口生成树实例信息
 */
public class NET_IN_GET_PORT_STP_INSTANCE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
}
