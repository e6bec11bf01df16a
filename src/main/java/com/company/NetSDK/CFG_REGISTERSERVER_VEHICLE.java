package com.company.NetSDK;

import java.io.Serializable;

/**
 * 向过车设备注册服务器(代理服务器)
 */
public class CFG_REGISTERSERVER_VEHICLE implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Byte arrays are fixed at 256 bytes each; text written into them must fit that buffer.
     */
    public boolean bEnable;
    ///<  是否启用
    public boolean bRepeatEnable;
    ///<  重复发送过车数据
    public byte[] szDeviceID = new byte[256];
    ///<  设备ID
    public byte[] szAddress = new byte[256];
    ///<  服务地址
    public int nPort;
    ///<  服务端口
    public int emSendPolicy;
    ///<  发送策略见 ENUM_SEND_POLICY_TYPE 定义
    public int nSendInterval;
    ///<  发送规则, 按时间间隔发送时需要设置, 单位为毫秒
    public byte[] szTestAddress = new byte[256];
    ///<  服务地址
    public int nTestPort;
    ///<  服务端口
}
