/*
 * Input for initializing a device account addressed by its MAC. It holds the username and password
 * to set, the password-recovery mask and status bytes, and a reserved phone number and email. Two
 * auto-add flags and an integer account protocol code complete it.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_INIT_DEVICE_ACCOUNT implements Serializable {
    private static final long serialVersionUID = 1L;
    
    public byte[] szMac = new byte[40];                                                  // 设备MAC地址，输入参数
    /**
     * Text fields are fixed-size byte buffers, so each value must fit in its array, for example at
     * most 128 bytes for the username.
     */
    public byte[] szUserName = new byte[128];                                            // 要设置的用户名，输入参数
    public byte[] szPwd = new byte[128];                                                 // 要设置的用户密码，输入参数
    public byte byPwdResetWay;                                                       // 找回密码信息掩码
    public byte byInitStatus;                                                        // 设备密码状态
    public byte[] szCellPhone = new byte[32];                                            // 预留手机
    public byte[] szMail = new byte[64];                                                 // 预留邮箱
    public boolean bIsAutoAddDevice;
    public boolean bAutoAddDevice;
    
    public int emAccountProtocol;
}
