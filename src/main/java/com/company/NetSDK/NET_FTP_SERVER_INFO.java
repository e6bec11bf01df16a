/*
 * Holds FTP server connection settings: address, port, user name, password, timeout, target
 * directory and protocol type, with text kept in fixed 32- or 128-byte buffers.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * FTP服务器信息.
 */
public class NET_FTP_SERVER_INFO implements Serializable {

    /**
     * Fixed serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 服务器地址
     */
    public byte[] szIP = new byte[32];
    /**
     * 服务器端口
     */
    public int nPort;
    /**
     * 用户名
     */
    public byte[] szUserName = new byte[32];
    /**
     * 密码
     */
    public byte[] szPassword = new byte[32];
    /**
     * 超时时间
     */
    public int nTimeOut;
    /**
     * 目录名
     */
    public byte[] szDirectory = new byte[128];
    /**
     * FTP服务器使用的协议类型,见NET_PROTOCOL_TYPE枚举
     */
    public int emFtpProtocolType;
}
