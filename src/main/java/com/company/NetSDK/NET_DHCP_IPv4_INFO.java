/*
 * Holds DHCP settings for one IPv4 entry: name, on/off state, IP address, whether DNS is fetched
 * automatically, host name, reserved-address switch and client ID, with text in fixed byte
 * buffers.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DHCP_IPv4_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public byte szName[] = new byte[128];                // 名称
    public boolean bEnable;                // 是否启动
    public byte szIPAddress[] = new byte[40];            // IP地址
    public boolean bDnsAutoGet;            // DNS是否自动获取
    public byte szHostName[] = new byte[64];            // 主机名称
    public boolean bEnableDhcpReservedIP;            // 是否启用DHCP保留地址
    public byte szClientID[] = new byte[64];            // DHCP服务器为客户端指定唯一标识的ID
}
