/*
 * Describes a device to add: address and name in 128-byte buffers, a port, a protocol type code,
 * login user and password in 128-byte buffers, and a 32-byte preset type.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DEVICE_SUMMARY implements Serializable {
    private static final long serialVersionUID = 1L;
    public byte[] szAddress = new byte[128];      // 要添加到设备的IP或域名
    public int nPort;                              // 设备端口
    public int emProtocolType;                    // 访问协议类型,对应:EM_NET_DEV_PROTO_TYPE
    public byte[] szUserName = new byte[128];     // 设备登录用户名
    public byte[] szPassword = new byte[128];     // 设备登录密码
    public byte[] szPresetDeviceType = new byte[32];  // 预设的设备类型
    public byte[] szDeviceName = new byte[128];   // 要添加到设备的名称
}
