package com.company.NetSDK;

import java.io.Serializable;

/**
 * {@link com.company.NetSDK.NET_EZ_WLAN_AP_INFO}结构体中用于表示{@link com.company.NetSDK.NET_EZ_WLAN_AP_INFO#stuSSIDDetail}中SSID的结构体
 */
public class NET_EZ_SSID_DETAIL_INFO implements Serializable {

    /**
     * The channel value depends on the band: 0 means automatic, otherwise 1 to 14 on 2.4GHz or 36
     * to 48 on 5GHz; stuIPV4 is read when bIPV4Enable is true.
     */
    private static final long serialVersionUID = 1L;

    /**
     * SSID名字
     */
    public byte[] szSSIDName = new byte[32];
    /**
     * SSID启用
     */
    public boolean bEnable;
    /**
     * 信道WLAN.Channel，
     * 1-2.4GHz: 0(Auto), 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 ,14
     * 2-5GHZ: 0(Auto), 36, 40, 44, 48
     */
    public int nChannel;
    /**
     * 认证模式"None":开放系统 "WEP"共享密钥 "WPAPSK":WPA认证 "WPA2PSK"：WPA2认证
     */
    public byte[] szAuthentication = new byte[32];
    /**
     * 加密方式："WEP64", "WEP128"，"TKIP", "AES"
     */
    public byte[] szDataEncryption = new byte[32];
    /**
     * 密码
     */
    public byte[] szWPAPSKPassword = new byte[64];
    /**
     * IPv4使能
     */
    public boolean bIPV4Enable;
    /**
     * IPv4配置
     */
    public NET_EZ_AP_IPV4_INFO stuIPV4 = new NET_EZ_AP_IPV4_INFO();
}
