/*
 * Serializable server settings: an enable flag, a fixed 256-byte address buffer, a second flag and
 * a port.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 服务器信息
 */
public class CFG_SERVER_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean bEnable;
    ///< 是否启用
    public byte[] szAddress = new byte[256];
    ///< 服务地址
    public boolean abEnable;
    public int nPort;
    ///< 服务端口
}
