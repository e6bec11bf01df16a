/*
 * Empty input for reading storage source state; it carries no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取存储源状态信息
 */
public class NET_IN_GET_STORAGE_STATE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
}
