/*
 * Int codes for the file transfer protocol: 0 is the default (ftp), 1 the other (sftp), and -1
 * unknown.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 协议类型(FTP)
 */
public class NET_EM_PROTOCOL implements Serializable
{
    /**
     * Because this is negative, a zero-initialised int field reads as DEFAULT rather than UNKNOWN.
     */
    public static final int NET_NET_EM_PROTOCOL_UNKNOWN                                       =  -1;                  //未知
    public static final int NET_NET_EM_PROTOCOL_DEFAULT                                       =  0;                   // 默认，ftp
    public static final int NET_NET_EM_PROTOCOL_OTHER                                         =  1;                   // 其他，sftp

    private static final long serialVersionUID = 1L;
}
