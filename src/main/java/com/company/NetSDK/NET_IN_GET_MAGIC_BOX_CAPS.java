/*
 * Empty input for querying screen-control capabilities; it declares no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 查询屏控能力所需参数
 */
public class NET_IN_GET_MAGIC_BOX_CAPS implements Serializable
{
    private static final long serialVersionUID = 1L;
}
