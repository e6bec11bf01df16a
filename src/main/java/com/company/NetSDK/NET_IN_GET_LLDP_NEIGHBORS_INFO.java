/*
 * Empty input for fetching LLDP neighbor information of the switch; it carries no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取lldp交换机邻居信息
 */
public class NET_IN_GET_LLDP_NEIGHBORS_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
}
