/*
 * Names a network interface in a 32-byte buffer and holds the IP configuration to delete from it.
 */
package com.company.NetSDK;

import java.io.Serializable;

/*
 * 删除指定的IP配置(IPv4下多IP地址类型)
 */

public class NET_DELETE_NET_INTERFACE_IP_INFO_LIST implements Serializable {
    private static final long serialVersionUID = 1L;
    public byte[] szIfName = new byte[32];                // 网口名称
    public NET_NET_INTERFACE_IP_CONFIG stuIPConfig = new NET_NET_INTERFACE_IP_CONFIG();   // 需要删除的IP配置

}
