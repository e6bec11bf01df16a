/*
 * Holds a count and 32 DHCP IPv4 entries, each created in the constructor so none starts null.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_CFG_NETAPP_DHCP_IPv4  implements Serializable{

    /**
     * DHCP IPv4 信息，最大支持32
     */
    public NET_DHCP_IPv4_INFO[] stuInfo = new NET_DHCP_IPv4_INFO[32];
    /**
     * Number of stuInfo entries in use; it starts at 0.
     */
    public int nNum;

    public NET_CFG_NETAPP_DHCP_IPv4() {
        for(int i = 0; i < this.stuInfo.length; i++){
            this.stuInfo[i] = new NET_DHCP_IPv4_INFO();
        }
    }

    private static final long serialVersionUID = 1L;
}
