/*
 * Empty input for fetching VLAN group details; it carries no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 本接口用于拉取VLAN群组详细信息
 */
public class NET_IN_GET_NET_INTERFACE_VLAN_GROUP implements Serializable {
    private static final long serialVersionUID = 1L;
}
