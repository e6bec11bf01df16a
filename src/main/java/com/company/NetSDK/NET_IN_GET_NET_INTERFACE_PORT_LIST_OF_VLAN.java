/*
 * Empty input for fetching the VLAN port set; it declares no fields at all.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 本接口用于拉取VLAN端口集合信息
 */
public class NET_IN_GET_NET_INTERFACE_PORT_LIST_OF_VLAN implements Serializable {
    private static final long serialVersionUID = 1L;
}
